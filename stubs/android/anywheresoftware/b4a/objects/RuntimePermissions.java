/*
 * Replacement for the BASIC runtime's permission helper (outside code that can't be had): the answer
 * comes to the activity's onRequestPermissionsResult, from the system or, when already granted, at once.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public void CheckAndRequest(BA ba, final String permission) {
		final Activity activity = (Activity) ba.context;
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			BA.post(new Runnable() {
				public void run() {
					activity.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
				}
			}, 0);
		else
			activity.requestPermissions(new String[] {permission}, 1);
	}
}
