/*
 * Plain stand-in for the device's advertising-id service (a service that is not rebuilt): it answers
 * with the all-zero id that the service gives when the user has opted out.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
	public static Info getAdvertisingIdInfo(Context context) {
		return new Info();
	}

	public static class Info {
		public String getId() {
			return "00000000-0000-0000-0000-000000000000";
		}
	}
}
