/*
 * Calls each public method of csapisresfull2 after startApp has registered the device, then reads
 * back the return code, the rows in the server replacement and the settings the call wrote. Each
 * test takes its client from a fresh start, so the device row and the saved idd already exist when
 * it begins. await blocks until a call completes and hands back its value, which is a byte code, a
 * string array or a B4A List depending on the call. Together the assertions tie one client call to
 * both the database row and the settings value it should change.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The public calls of csapisresfull2 against the server replacement, on a device that the start-up registered. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest extends ServerTestBase {
	@Test
	public void deviceAndResultsCalls() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		Object idd = starter._settings._get("idd");
		assertEquals((byte) 1, await(api._checkexistdevice()));
		// The device already exists, so inserting it again returns 0 and, as the next line checks,
		// adds no second row.
		assertEquals((byte) 0, await(api._insertnewdevice()));
		assertEquals(1, server.select("SELECT id FROM dispositivos").size());
		// Two sends add up on the device row: 3 + 2 attempts give 5 and 30 + 10 points give 40,
		// which the cloud read then returns as strings.
		assertEquals((byte) 1, await(api._insertenviarservidor(3, 30)));
		assertEquals((byte) 1, await(api._insertenviarservidor(2, 10)));
		assertArrayEquals(new String[] {"5", "40"}, (String[]) await(api._getdatosdevicenube()));
		assertEquals((byte) 1, await(api._updatedispest()));
		// After the status update the device row holds the summed totals together with estado 0.
		assertArrayEquals(new Object[] {5, 40, 0}, server.select("SELECT intentos, puntos, estado FROM dispositivos WHERE id = ?", idd).get(0));
	}

	@Test
	public void tokenCall() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		// With no TokenNuev in the settings the call returns 2; once one is stored it returns 1,
		// writes the token to the device row and copies it to Token.
		assertEquals((byte) 2, await(api._insertnewfbmtoken()));
		starter._settings._put("TokenNuev", "tok-1");
		assertEquals((byte) 1, await(api._insertnewfbmtoken()));
		assertEquals("tok-1", server.select("SELECT token FROM dispositivos").get(0)[0]);
		assertEquals("tok-1", starter._settings._get("Token"));
	}

	@Test
	public void userCalls() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		Object idd = starter._settings._get("idd");
		assertEquals((byte) 1, await(api._insertnewuser("ana@example.com", "clave1", "Ana", 3, "2000-05-14")));
		Object[] user = server.select("SELECT id, nombres, correo, clave, fnacimiento, ciudad_id, estado FROM usuarios").get(0);
		// The new user row keeps the fields that were passed in and is stored with estado 1.
		assertArrayEquals(new Object[] {user[0], "Ana", "ana@example.com", "clave1", "2000-05-14", 3, 1}, user);
		assertEquals((byte) 1, await(api._getexituserid("ana@example.com")));

		// A successful login copies the user's email, name and primary key into the settings.
		assertEquals((byte) 1, await(api._getlogin("ana@example.com", "clave1")));
		assertEquals("ana@example.com", starter._settings._get("Usuario"));
		assertEquals("Ana", starter._settings._get("UserName"));
		assertEquals(user[0], starter._settings._get("pku"));

		// No registration yet links this user to this device, so the check gives 0; the insert
		// returns 1, saves the new id as PkRegId and sets regEstado to 1.
		assertEquals((byte) 0, await(api._checkexistregistro()));
		assertEquals((byte) 1, await(api._insertnewregistro()));
		Object[] reg = server.select("SELECT id, usuario_id, dispositivo_id FROM registros").get(0);
		// idd is saved in the settings as a string while dispositivo_id comes back as an integer,
		// hence the parse before comparing.
		assertArrayEquals(new Object[] {reg[0], user[0], Integer.valueOf((String) idd)}, reg);
		assertEquals(String.valueOf(reg[0]), starter._settings._get("PkRegId"));
		assertEquals(1, starter._settings._get("regEstado"));

		// with a registration the results go to it, not to the device
		assertEquals((byte) 1, await(api._insertenviarservidor(4, 35)));
		assertArrayEquals(new Object[] {4, 35}, server.select("SELECT intentos, puntos FROM registros").get(0));
		assertArrayEquals(new Object[] {0, 0}, server.select("SELECT intentos, puntos FROM dispositivos").get(0));
		// The cloud read fills userdata from the registration row: 4 attempts and 35 hits.
		assertEquals((byte) 1, await(api._getdatosusernube()));
		b4xmainpage._test results = api._userdata._getuserdata();
		assertEquals(4, results.NumIntentosTotal);
		assertEquals(35, results.NumAciertosExamenTotal);
		assertEquals("0", starter._settings._get("Token"));

		// the top ten of the user's country (Peru, AppPais 2), and of Ecuador (AppPais 1)
		assertEquals(Arrays.asList("Ana"), ((List) await(api._gettoptenusers())).getObject());
		// With AppPais set to 1 no user matches, so the top-ten list comes back empty.
		starter._settings._put("AppPais", 1);
		assertEquals(Collections.emptyList(), ((List) await(api._gettoptenusers())).getObject());
	}

	@Test
	public void placeCalls() throws Exception {
		csapisresfull2 api = startApp()._apiclient;
		// Country 2 is Perú; its provinces come back as id and name pairs, with 3 Lima first and 5
		// Cusco third.
		assertEquals("Perú", await(api._getpaisid(2)));
		assertEquals("Perú", await(api._llenarubicacion()));
		java.util.List<Object> provinces = ((List) await(api._getprovid(2))).getObject();
		assertEquals(3, provinces.size());
		assertArrayEquals(new String[] {"3", "Lima"}, (String[]) provinces.get(0));
		assertArrayEquals(new String[] {"5", "Cusco"}, (String[]) provinces.get(2));
		assertEquals(3, ((List) await(api._fillprovinces())).getSize());
		// Province 3 lists Lima and Huaral, and the name Huaral maps back to city id 4.
		assertEquals(Arrays.asList("Lima", "Huaral"), ((List) await(api._getciuid(3))).getObject());
		assertEquals(4, await(api._getidciu("Huaral")));
	}

	@Test
	public void appDataCallAndGetters() throws Exception {
		// The app row with id 6 is changed before the app starts, so the data the client fetches
		// carries version code 1, name 1.0.1 and emergency flag 1.
		server.execute("UPDATE apps SET version_code = 1, version_name = '1.0.1', update_emer = 1 WHERE id = 6");
		csapisresfull2 api = startApp()._apiclient;
		assertEquals((byte) 1, await(api._getdatapp()));
		b4xmainpage._datapp data = api._getappdata();
		assertEquals("Simulacro de examen de manejo", data.Name);
		assertEquals("1.0.1", data.VersionName);
		assertEquals(20301231, api.getFechaLimite());
		assertEquals(1, api.getVersionCode());
		assertEquals(1, api.getUpdateEmer());
		assertEquals(1, api.getEstado());
		assertEquals(VersionCheckTest.URL, api.getUrl());
		// Each _getdatapp call raises the control counter, to 1 after the first call and 2 after
		// the second, and _getnextcontrolver then gives 3, one above the current value.
		assertEquals(1, api.getControlVer());
		assertEquals((byte) 1, await(api._getdatapp()));
		assertEquals(2, api.getControlVer());
		assertEquals(3, api._getnextcontrolver());
	}
}
