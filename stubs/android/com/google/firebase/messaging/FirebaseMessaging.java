/*
 * Plain stand-in for Firebase Cloud Messaging (a service that is not rebuilt): a subscription is only
 * logged.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();

	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public void subscribeToTopic(String topic) {
		Log.i("B4A", "messaging stand-in: subscribed to " + topic);
	}
}
