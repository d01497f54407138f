/*
 * Runs the app twice against the server replacement: the first start inserts one device row and
 * saves its id as idd and its token as Token in the settings, and the second start, which keeps
 * the first start's files, does not query the device and leaves the table with that single row.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ServerTestBase {
	@Test
	public void firstStartRegistersTheDeviceAndTheNextStartFindsIt() throws Exception {
		b4xmainpage page = startApp();
		assertTrue(logged("Inserted New Device successfully!"));
		List<Object[]> devices = server.select("SELECT id, idpk, sn, token FROM dispositivos");
		assertEquals(1, devices.size());
		assertEquals(6, devices.get(0)[1]);
		assertEquals(page._deviceid, devices.get(0)[2]);
		assertEquals(String.valueOf(devices.get(0)[0]), starter._settings._get("idd"));
		assertEquals(devices.get(0)[3], starter._settings._get("Token"));

		// This second start reads the settings that the first one saved.
		startApp();
		assertFalse(logged("Consultando Dispositivo..."));
		assertEquals(1, server.select("SELECT id FROM dispositivos").size());
	}
}
