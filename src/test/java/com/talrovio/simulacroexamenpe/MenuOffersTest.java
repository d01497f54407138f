/*
 * Checks the two offer items of the main menu. Item 3 asks before sending the user to the store
 * page of the premium app. Item 4 opens the Nosotros page and shows the main page's interstitial
 * only while one is loaded.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuOffersTest {
	/**
	 * Counts exact log messages under the B4A tag, so a second showing of the interstitial would
	 * raise the count to 2.
	 */
	static long logCount(String msg) {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(msg)).count();
	}

	@Test
	public void quitarAnunciosOffersThePremiumAppInTheStore() {
		Ui.start();
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 3);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		assertEquals("Aplicación premium sin anuncios, no necesitas una conexión a internet. Prepárate para tu examen donde quieras.", Ui.dialogMessage());
		assertEquals("Obtener", Ui.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", Ui.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		Ui.answer(AlertDialog.BUTTON_NEUTRAL);
		// Cancel must start no activity at all, so only the positive answer reaches the store.
		assertNull(shadowOf(Ui.activity).getNextStartedActivity());

		Ui.clickItem(Ui.mainPage()._clvmpmenu, 3);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		Ui.answer(AlertDialog.BUTTON_POSITIVE);
		Intent browser = shadowOf(Ui.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.simulacropremium", browser.getDataString());
	}

	@Test
	public void politicasOpensTheAboutPageWithTheInterstitialWhileOneIsReady() {
		Ui.start();
		// Waits until the interstitial is loaded, so the first visit is the case with an ad.
		AppLauncher.waitUntil(() -> Ui.mainPage()._interstitialad.getReady(), 5000);
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 4);
		Ui.waitForTitle("Page Nosotros");
		AppLauncher.idle(100);
		assertEquals(1, logCount("Opened"));
		// the layout's script centres panel1 on the page
		View root = (View) Ui.mainPage()._nosotros._root.getObject();
		FrameLayout.LayoutParams panel = (FrameLayout.LayoutParams) root.findViewWithTag("panel1").getLayoutParams();
		// Allows one pixel either way for rounding in the centred margins.
		assertEquals(root.getWidth(), 2 * panel.leftMargin + panel.width, 1);
		assertEquals(root.getHeight(), 2 * panel.topMargin + panel.height, 1);

		// the shown interstitial is used up: the next visit opens the page without one
		Ui.activity.onBackPressed();
		Ui.waitForTitle("Simulacro Examen");
		// Showing the ad leaves it not ready, so the second visit adds no new Opened log line.
		assertFalse(Ui.mainPage()._interstitialad.getReady());
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 4);
		Ui.waitForTitle("Page Nosotros");
		AppLauncher.idle(100);
		assertEquals(1, logCount("Opened"));
	}
}
