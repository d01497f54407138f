/*
 * Replacement for the BASIC runtime's application keywords (outside code that can't be had).
 */
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
	public static CanvasWrapper.BitmapWrapper getIcon() {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		int icon = BA.applicationContext.getApplicationInfo().icon;
		if (icon != 0)
			b.setObject(BitmapFactory.decodeResource(BA.applicationContext.getResources(), icon));
		return b;
	}

	public static int getVersionCode() throws Exception {
		PackageInfo pi = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
		return pi.versionCode;
	}
}
