/*
 * Checks how the app reacts to the version data that the test server returns at start-up. Each
 * test first edits row 6 of the server's apps table with SQL and then starts the app, so the
 * start-up reads the edited row. With no newer version nothing is shown. A newer emergency version
 * opens the new-version page instead of the menu. A newer ordinary version asks in a dialog whose
 * ACTUALIZAR button opens the update address in a browser intent.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends ServerTestBase {
	/**
	 * The update address that the tests expect whenever they leave the url column of the apps row
	 * unchanged.
	 */
	static final String URL = "https://play.google.com/store/apps/details?id=com.talrovio.simulacroexamenpe";

	@Test
	public void noNewerVersionShowsNothing() throws Exception {
		b4xmainpage page = startApp();
		AppLauncher.idle(1500);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(shown(page._pageroot));
		assertFalse(shown(page._versionempage.pageRoot));
		// With no newer version the API client's version code stays 0, while the emergency test
		// finds 2 in the stored app data.
		assertEquals(0, page._apiclient.getVersionCode());
	}

	@Test
	public void newerEmergencyVersionOpensPageNewVersion() throws Exception {
		// update_emer = 1 selects the emergency path: the full new-version page replaces the menu
		// and no alert dialog appears.
		server.execute("UPDATE apps SET version_code = 2, version_name = '2.0', update_emer = 1 WHERE id = 6");
		b4xmainpage page = startApp();
		assertTrue(logged("Datos obtenidos. Disponible Nueva version"));
		b4xmainpage._datapp data = (b4xmainpage._datapp) starter._settings._getencrypted("appdata", "kvs-password-placeholder");
		assertEquals(2, data.VersionCode);
		assertEquals("2.0", data.VersionName);
		assertEquals(URL, data.Url);
		assertTrue(shown(page._versionempage.pageRoot));
		assertFalse(shown(page._pageroot));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void newerVersionAsksAndActualizarOpensTheBrowser() throws Exception {
		// Only version_code changes here, so the app takes the asking path with a dialog rather
		// than the emergency page.
		server.execute("UPDATE apps SET version_code = 2 WHERE id = 6");
		main activity = AppLauncher.start();
		AlertDialog dialog = waitForDialog();
		assertEquals("Por favor actualice de inmediato", shadowOf(dialog).getMessage().toString());
		assertEquals("ACTUALIZAR", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Luego", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Luego closes the dialog without starting any activity, and the start-up goes on to the
		// messaging subscription.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppLauncher.waitUntil(() -> logged("messaging stand-in: subscribed to general"), 5000);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A second start reads the same row and shows the dialog again. This time ACTUALIZAR must
		// start an ACTION_VIEW intent on the update address while the menu page stays shown.
		activity = AppLauncher.start();
		waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppLauncher.idle(1500);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(URL, browser.getDataString());
		assertTrue(shown(b4xpages._mainpage(null)._pageroot));
	}

	@Test
	public void pageNewVersionOpensTheUpdateAddressAndGoesBackToTheMenu() throws Exception {
		// Setting url as well shows that the page's button opens the address from the server data,
		// not a fixed store address.
		server.execute("UPDATE apps SET version_code = 2, update_emer = 1, url = 'https://example.com/app' WHERE id = 6");
		b4xmainpage page = startApp();
		// The page's BA context is the activity, so the intents that the page's buttons start are
		// recorded on it.
		main activity = (main) page.ba.context;
		((View) page._versionempage._btnpnvactulizar.getObject()).performClick();
		AppLauncher.idle(100);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.com/app", browser.getDataString());

		((View) page._versionempage._btnnvpatras.getObject()).performClick();
		// Going back must hide the new-version page and show the menu again without finishing the
		// activity.
		AppLauncher.idle(100);
		assertFalse(shown(page._versionempage.pageRoot));
		assertTrue(shown(page._pageroot));
		assertFalse(activity.isFinishing());
		assertTrue(AppLauncher.texts((View) page._clvmpmenu._asview().getObject()).contains("Simulador"));
	}

	/**
	 * The dialog shows only after start-up work that runs later, so the test polls up to 15 s for
	 * it instead of idling a fixed time.
	 */
	static AlertDialog waitForDialog() {
		AppLauncher.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
