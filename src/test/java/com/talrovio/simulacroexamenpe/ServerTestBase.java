package com.talrovio.simulacroexamenpe;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLog;

import rdcserver.RdcServer;

/** Tests with the replacement of the remote database server running on a free loopback port. */
abstract class ServerTestBase {
	RdcServer server;

	@Before
	public void startServer() throws Exception {
		server = new RdcServer(0);
		System.setProperty("rdc.url", server.url());
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		System.clearProperty("rdc.url");
	}

	/** Starts the app (a new process with the files of the last one) and runs its start-up to its end. */
	static b4xmainpage startApp() {
		ShadowLog.clear();
		AppLauncher.start();
		AppLauncher.waitUntil(() -> logged("messaging stand-in: subscribed to general"), 15000);
		return b4xpages._mainpage(null);
	}

	static boolean logged(String msg) {
		return Ui.logged(msg);
	}

	static boolean shown(B4XViewWrapper pageRoot) {
		return pageRoot.IsInitialized() && ((View) pageRoot.getObject()).getVisibility() == View.VISIBLE;
	}

	/** Waits for what a call of csapisresfull2 completes with. */
	static Object await(Common.ResumableSubWrapper call) throws Exception {
		Completion c = new Completion(call);
		c.resume(b4xpages._mainpage(null).ba, null);
		AppLauncher.waitUntil(() -> c.done, 15000);
		return c.value;
	}

	private static class Completion extends BA.ResumableSub {
		final Common.ResumableSubWrapper call;
		boolean done;
		Object value;

		Completion(Common.ResumableSubWrapper call) {
			this.call = call;
		}

		@Override
		public void resume(BA ba, Object[] result) {
			if (state == 0) {
				state = 1;
				Common.WaitFor("complete", ba, this, call);
			} else {
				value = result[0];
				done = true;
			}
		}
	}
}
