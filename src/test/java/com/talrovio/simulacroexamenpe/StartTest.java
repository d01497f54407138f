/*
 * Starts the app under Robolectric and checks the whole start-up against the main page and the
 * stored settings. It checks the menu page's logo text, its five menu entries and the hidden logo
 * panel. It also checks the values the start-up writes: the app id, the device id, and the
 * encrypted user and app records. With no server reachable, the start-up must log its connection
 * error and still go on to show the ad banner.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheMenuAndRunsTheStartUpToItsEnd() throws Exception {
		main activity = AppLauncher.start();
		b4xmainpage page = b4xpages._mainpage(null);
		assertEquals("Example Software", page._lblmnlogo.getObject() instanceof android.widget.TextView
				? ((android.widget.TextView) page._lblmnlogo.getObject()).getText().toString() : null);
		// The test waits up to 10 s for the subscription log line, then idles 2 s so that work
		// posted to the main thread after it has run before the screen is read.
		AppLauncher.waitUntil(() -> Ui.logged("messaging stand-in: subscribed to general"), 10000);
		AppLauncher.idle(2000);
		List<String> menu = Arrays.asList("Simulador", "Preguntas", "Historial", "Quitar Anuncios", "Políticas de privacidad/Calificar");
		// Compared as an ordered list, so a missing, extra or reordered menu entry fails the test.
		assertEquals(menu, AppLauncher.texts((View) page._clvmpmenu._asview().getObject()));
		assertEquals(View.GONE, ((View) page._pnlmplogo.getObject()).getVisibility());
		// settings of the starter, the device id and the encrypted records written by the start-up
		assertEquals(6, starter._settings._get("idpk"));
		assertEquals(page._deviceid, starter._settings._get("Sn"));
		assertNotNull(starter._settings._getencrypted("UserData", "<store-password>"));
		assertTrue(starter._settings._getencrypted("appdata", "kvs-password-placeholder") instanceof b4xmainpage._datapp);
		// with no server the calls end in their failure path and the start goes on to the banner
		assertTrue(Ui.logged("ERROR Revise conexion"));
		assertTrue(AppLauncher.texts(activity.getWindow().getDecorView()).contains("Anuncio"));
	}
}
