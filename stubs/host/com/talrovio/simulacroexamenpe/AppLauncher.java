/*
 * Host launcher, the part of the device that the app needs to start (Robolectric is the host): it
 * starts the replacement of the remote database server (rdcserver.RdcServer) on a free loopback port
 * and points the server setting at it, starts the app as the system does (the activity, then
 * the starter service that it asks for), runs the main thread through the start-up and prints what
 * the screen shows. Run it with: mvn -q test -Dtest=AppLauncher
 */
package com.talrovio.simulacroexamenpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rdcserver.RdcServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void run() throws Exception {
		RdcServer server = new RdcServer(0);
		System.setProperty("rdc.url", server.url());
		main activity = start();
		waitUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("messaging stand-in")), 15000);
		idle(2000);
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
			System.out.println("log: " + l.msg);
		System.out.println("title: " + activity.getTitle());
		System.out.println("screen: " + texts(activity.getWindow().getDecorView()));
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			System.out.println("dialog: " + texts(d.getWindow().getDecorView()));
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		server.stop();
		System.clearProperty("rdc.url");
	}

	/** A new process of the app: the activity asks for the starter service, which the host then runs. */
	public static main start() {
		starter.processBA = null;
		if (System.getProperty("rdc.url") == null)
			System.setProperty("rdc.url", "http://127.0.0.1:" + freePort() + "/rdc");
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		waitUntil(() -> b4xpages._mainpage(null) != null && b4xpages._mainpage(null)._clvmpmenu._getsize() > 0, 10000);
		return activity;
	}

	public static int freePort() {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main thread, and its clock, until the condition holds, giving other threads real time. */
	public static void waitUntil(BooleanSupplier condition, long maxMs) {
		for (long t = 0; t < maxMs; t += 50) {
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			idle(50);
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("condition not met in " + maxMs + " ms");
	}

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The texts of the visible text views under v, in tree order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
