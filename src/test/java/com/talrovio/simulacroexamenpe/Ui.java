package com.talrovio.simulacroexamenpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import b4a.example3.customlistview;

/** What a user does on the screen of the app that AppLauncher started, and what the screen shows. */
final class Ui {
	static main activity;

	static main start() {
		return activity = AppLauncher.start();
	}

	static b4xmainpage mainPage() {
		return b4xpages._mainpage(null);
	}
	static void click(Object wrapperOrView) {
		View v = wrapperOrView instanceof View ? (View) wrapperOrView : (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapperOrView).getObject();
		v.performClick();
	}

	static void clickItem(customlistview list, int index) {
		click(list._getrawlistitem(index).Panel);
	}

	/** The page on top shows its id (or its title) in the action bar. */
	static void waitForTitle(String title) {
		AppLauncher.waitUntil(() -> title.contentEquals(activity.getTitle()), 10000);
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	static String dialogMessage() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		AppLauncher.idle(100);
	}

	static boolean logged(String msg) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(msg));
	}
}
