/*
 * Plain stand-in for Firebase Analytics (a service that is not rebuilt): it only logs.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
		BA.LogInfo("analytics stand-in: initialized");
	}
}
