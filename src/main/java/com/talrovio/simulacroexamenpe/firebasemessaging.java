package com.talrovio.simulacroexamenpe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push-messaging service module. Its subs are called by name, for example SubscribeToTopics through
 * CallSubDelayed2 with the topics as one Object[] argument.
 */
public class firebasemessaging extends Service {
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _subscribetotopics(Object[] _topics) throws Exception {
		for (Object _topic : _topics)
			FirebaseMessaging.getInstance().subscribeToTopic(BA.ObjectToString(_topic));
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
