/*
 * Plain stand-in for the ads consent service (a service that is not rebuilt): consent is not required
 * here, an update answers at once and no consent form is offered.
 */
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentInformation {
	private static String status = "UNKNOWN";

	public static String getStatus() {
		return status;
	}

	public static boolean isFormAvailable() {
		return false;
	}

	/** Raises consentinfo_updated(success) on ba, sent by the returned object. */
	public static Object RequestUpdate(final BA ba) {
		final Object sender = new Object();
		status = "NOT_REQUIRED";
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, "consentinfo_updated", true);
			}
		}, 0);
		return sender;
	}

	/** Raises consentform_dismissed(success) on ba, sent by the returned object. */
	public static Object ShowForm(final BA ba) {
		final Object sender = new Object();
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, "consentform_dismissed", true);
			}
		}, 0);
		return sender;
	}
}
