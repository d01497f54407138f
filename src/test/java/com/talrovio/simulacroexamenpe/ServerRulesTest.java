/*
 * Covers the branches of csapisresfull2 that the plain call tests do not reach: unknown, refused
 * and inactive cases; the switch from device rows to registration rows once PkRegId is set; and
 * the version comparison. Each test seeds the server replacement with SQL before it calls, so
 * every expected number can be traced back to those rows.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the calls of csapisresfull2 rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest extends ServerTestBase {
	@Test
	public void foundAndNotFound() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		// Ana is active with estado 1 and Luis is inactive with estado 0, which decides the login
		// results below.
		server.execute("INSERT INTO usuarios (nombres, correo, clave, ciudad_id, estado) VALUES ('Ana', 'ana@example.com', 'clave1', 3, 1), "
				+ "('Luis', 'luis@example.com', 'clave2', 1, 0)");
		// A serial the server does not know makes the device check return 0 and take the
		// new-device path that the log line shows.
		starter._settings._put("Sn", "another-device");
		assertEquals((byte) 0, await(api._checkexistdevice()));
		assertTrue(logged("Registrando Nuevo dispositivo"));
		assertEquals((byte) 0, await(api._getexituserid("nadie@example.com")));
		// The login codes are -2 for an unknown email, 2 for a wrong password and 0 for an
		// inactive user, and a login that does not succeed leaves pku at 0.
		assertEquals((byte) -2, await(api._getlogin("nadie@example.com", "clave1")));
		assertEquals((byte) 2, await(api._getlogin("ana@example.com", "otra")));
		assertEquals((byte) 0, await(api._getlogin("luis@example.com", "clave2")));
		assertEquals(0, starter._settings._get("pku"));
		// An email that is already taken is refused with -1.
		assertEquals((byte) -1, await(api._insertnewuser("ana@example.com", "x", "Otra Ana", 3, "2001-01-01")));
	}

	@Test
	public void withARegisteredUserTheCallsUseTheRegistration() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		Object idd = starter._settings._get("idd");
		server.execute("UPDATE dispositivos SET intentos = 2, puntos = 20");
		server.execute("INSERT INTO dispositivos (idpk, sn) VALUES (6, 'tablet')");
		server.execute("INSERT INTO usuarios (nombres, correo, clave, ciudad_id) VALUES ('Ana', 'ana@example.com', 'clave1', 3)");
		// Each registration gets intentos equal to its device id, puntos ten times that id and the
		// token 'tok-' followed by the serial; with the started device as id 1 and the tablet as
		// id 2, the rows hold 1 and 10, and 2 and 20.
		server.execute("INSERT INTO registros (usuario_id, dispositivo_id, token, intentos, puntos) "
				+ "SELECT u.id, d.id, 'tok-' || d.sn, d.id, 10 * d.id FROM usuarios u, dispositivos d ORDER BY d.id DESC");
		Object reg = server.select("SELECT id FROM registros WHERE dispositivo_id = ?", idd).get(0)[0];

		// PkRegId 0: the device's row
		assertArrayEquals(new String[] {"2", "20"}, (String[]) await(api._getdatosdevicenube()));
		// a registered user: the registration's row
		starter._settings._put("PkRegId", reg);
		assertArrayEquals(new String[] {"1", "10"}, (String[]) await(api._getdatosdevicenube()));
		// With PkRegId set, the device check reads the registration row, keeps PkRegId and takes
		// that row's token as Token.
		assertEquals((byte) 1, await(api._checkexistdevice()));
		assertEquals(String.valueOf(reg), starter._settings._get("PkRegId"));
		assertEquals("tok-" + starter._settings._get("Sn"), starter._settings._get("Token"));
		starter._settings._put("TokenNuev", "tok-new");
		assertEquals((byte) 1, await(api._insertnewfbmtoken()));
		// The new token is written to the registration row, while the device row's token stays
		// "0".
		assertEquals("tok-new", server.select("SELECT token FROM registros WHERE id = ?", reg).get(0)[0]);
		assertEquals("0", server.select("SELECT token FROM dispositivos WHERE id = ?", idd).get(0)[0]);
		// the user's results add up over the user's devices; the token is this registration's
		assertEquals((byte) 1, await(api._getdatosusernube()));
		assertEquals(1 + 2, api._userdata._getuserdata().NumIntentosTotal);
		assertEquals(10 + 20, api._userdata._getuserdata().NumAciertosExamenTotal);
		assertEquals("tok-new", starter._settings._get("Token"));
	}

	@Test
	public void aNewerVersionIsOneAboveTheInstalledCode() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		// Only an installed code one below the server's counts as outdated: code 0 gives 1, codes
		// 1 and 2 give 0, and the unknown app id 99 gives 0.
		assertEquals((byte) 1, await(api._getversionid(0, 6)));
		assertEquals((byte) 0, await(api._getversionid(1, 6)));
		assertEquals((byte) 0, await(api._getversionid(2, 6)));
		assertEquals((byte) 0, await(api._getversionid(0, 99)));
	}
}
