/*
 * Drives the running app to check how ad events feed the connection state in ccconfiguracion and
 * how the app-open ad is timed. Banner errors are pushed straight into each page's handler. The
 * connection check runs against the emulated Wi-Fi setting, the telephony data state and a probe
 * answer the tests set to yes or no. The app-open ad is checked by pausing and resuming the
 * activity while the main looper's clock moves.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConnectionTest {
	interface AdErrorHandler {
		void take(String error) throws Exception;
	}

	/** The ad service's error, as its JSON text. */
	static String adError(int code) {
		// Only the code varies and the rest of the text is fixed, so a handler can be fed any
		// error code.
		return "{\"Code\": " + code + ", \"Message\": \"No fill.\", \"Domain\": \"com.google.android.gms.ads\", \"Cause\": \"null\", "
				+ "\"Response Info\": {\"Response ID\": \"null\", \"Mediation Adapter Class Name\": \"\", \"Adapter Responses\": []}}";
	}

	/**
	 * Counts log lines under the B4A tag whose message equals msg exactly, so a wait on a count
	 * can tell a second load from the first.
	 */
	static long logCount(String msg) {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(msg)).count();
	}

	@Test
	public void adErrorsOnEveryPageStartTheConnectionCheckOrSetTheState() throws Exception {
		Ui.start();
		b4xmainpage main = Ui.mainPage();
		// The seven pages' banner error handlers, four BannerAd ones and three BannerAdFixedSize
		// ones, all driven the same way.
		AdErrorHandler[] pages = {main::_bannerad_failedtoreceivead, main._preguntas::_bannerad_failedtoreceivead,
				main._simulador::_bannerad_failedtoreceivead, main._errores::_bannerad_failedtoreceivead,
				main._preguntasmenu::_banneradfixedsize_failedtoreceivead, main._simuladormenu::_banneradfixedsize_failedtoreceivead,
				main._datos::_banneradfixedsize_failedtoreceivead};
		// no mobile data and no Wi-Fi: the check ends at once in state 0 with its toast
		for (AdErrorHandler page : pages) {
			int toasts = ShadowToast.shownToastCount();
			// Codes 0 to 3 in turn. The state must be 0 after codes 0 and 2 and 1 after codes 1
			// and 3, and each page must show exactly two new toasts over its four errors.
			for (int code = 0; code < 4; code++) {
				page.take(adError(code));
				assertEquals(code % 2, ccconfiguracion._state);
			}
			assertEquals(toasts + 2, ShadowToast.shownToastCount());
			assertEquals("Conéctese a una red Wifi", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aReceivedAdSetsTheStateToOne() throws Exception {
		Ui.start();
		// State 0 is forced first, so the wait below can only end when the simulator menu's banner
		// sets the state to 1.
		ccconfiguracion._setstate(null, (byte) 0);
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		AppLauncher.waitUntil(() -> ccconfiguracion._state == 1, 5000);
		assertTrue(Ui.logged("BannerAdFixedSize_ReceiveAd"));
	}

	@Test
	public void connectionCheckProbesOnWifiAndSetsTheStateByTheAnswer() throws Exception {
		Ui.start();
		b4xmainpage page = Ui.mainPage();
		// Turns Wi-Fi on in the emulated global settings, so the check goes on to the probe
		// instead of ending at once.
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "wifi_on", 1);
		Probe.answering(true);
		ccconfiguracion._setstate(null, (byte) 0);
		page._verificarconexion();
		AppLauncher.waitUntil(() -> Ui.logged("Verificar_Internet: SI "), 10000);
		assertEquals(1, ccconfiguracion._state);
		assertNull(page._verificar._getbytes());
		Probe.answering(false);
		page._verificarconexion();
		AppLauncher.waitUntil(() -> Ui.logged("Verificar_Internet: NO "), 10000);
		assertEquals(0, ccconfiguracion._state);
	}

	@Test
	public void menuConnectionCheckShowsItsProgressAndTellsTheAnswer() throws Exception {
		Ui.start();
		b4xmainpage page = Ui.mainPage();
		// There is no data connection and no Wi-Fi yet, so the toast and state 0 are already in
		// place when the call returns, with no waiting.
		page._verificarconexionmenu();
		assertEquals("No tiene conexión a internet", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ccconfiguracion._state);

		Context app = RuntimeEnvironment.getApplication();
		// Marks mobile data as connected, which lets the menu check reach the probe and show its
		// progress dialog.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
		Probe.answering(true);
		page._verificarconexionmenu();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(AppLauncher.texts(progress.getWindow().getDecorView()).contains("Conectado..."));
		AppLauncher.waitUntil(() -> "Conectado".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(1, ccconfiguracion._state);
		assertFalse(progress.isShowing());
		assertNull(page._servidor._getbytes());

		Probe.answering(false);
		page._verificarconexionmenu();
		AppLauncher.waitUntil(() -> "Verifique su conexión".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(0, ccconfiguracion._state);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// DateTime.getNow() reads System.currentTimeMillis(), which Robolectric moves with the main
	// looper's clock only in the classes that it instruments: so the runtime's clock is instrumented.
	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void preguntasShowsTheOpenAdWhenTheUserComesBackAfterTenSeconds() throws Exception {
		QuestionBankTest.openBank();
		AppLauncher.waitUntil(() -> logCount("OpenAd_ReceiveAd") == 1, 5000);
		Instrumentation host = new Instrumentation();
		host.callActivityOnPause(Ui.activity);
		// Nine seconds away is short of ten: resumeads sees about 9000 ms, so it shows nothing and
		// starts no load, and the count stays 1. _pausedat is cleared either way.
		AppLauncher.idle(9000);
		host.callActivityOnResume(Ui.activity);
		AppLauncher.idle(100);
		assertEquals(1, logCount("OpenAd_ReceiveAd"));
		// a shown app-open ad is followed by the load of the next one, which the page logs
		host.callActivityOnPause(Ui.activity);
		// Ten seconds meets the at-least test exactly, so the ready ad is shown and LoadAd runs
		// again, which produces the second log line.
		AppLauncher.idle(10000);
		host.callActivityOnResume(Ui.activity);
		AppLauncher.idle(100);
		assertEquals(2, logCount("OpenAd_ReceiveAd"));
	}

	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void simuladorPausesItsAdsInTheBackground() throws Exception {
		SimulatorTest.openExam(0);
		new Instrumentation().callActivityOnPause(Ui.activity);
		// Exact equality holds only because the instrumented clock does not move between the pause
		// and this read, since nothing idles the looper in between.
		assertEquals(DateTime.getNow(), Ui.mainPage()._simulador._adshelper._pausedat);
	}
}
