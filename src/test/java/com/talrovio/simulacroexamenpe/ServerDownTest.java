/*
 * Points the client at a loopback port that AppLauncher.freePort supplies, where no server runs,
 * and checks that every call fails with its error value while the app keeps running. The address
 * travels through the rdc.url system property, and clearServerSetting removes it after the test so
 * that later tests in the same JVM do not pick it up.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
	@After
	public void clearServerSetting() {
		System.clearProperty("rdc.url");
	}

	@Test
	public void withTheServerDownTheCallsFailAndTheAppGoesOn() throws Exception {
		System.setProperty("rdc.url", "http://127.0.0.1:" + AppLauncher.freePort() + "/rdc");
		b4xmainpage page = ServerTestBase.startApp();
		assertTrue(ServerTestBase.logged("ERROR Revise conexion"));
		// The device could not be registered, so idd stays 0.
		assertEquals(0, starter._settings._get("idd"));
		csapisresfull2 api = page._apiclient;
		assertEquals((byte) -1, await(api._checkexistdevice()));
		assertEquals((byte) -1, await(api._getlogin("ana@example.com", "clave1")));
		assertEquals((byte) -1, await(api._getversionid(1, 6)));
		assertEquals((byte) -1, await(api._insertnewuser("ana@example.com", "clave1", "Ana", 3, "2000-05-14")));
		// Each call signals failure with -1 in its own return type: a byte, the string "-1" or a
		// list holding -1.
		assertEquals("-1", await(api._getpaisid(2)));
		assertEquals(Arrays.asList(-1), ((List) await(api._getprovid(2))).getObject());
		assertEquals(Arrays.asList(-1), ((List) await(api._gettoptenusers())).getObject());
		assertEquals((byte) -1, await(api._insertenviarservidor(1, 10)));
		assertTrue(ServerTestBase.logged("No se envio al Servidor"));
		assertTrue(AppLauncher.texts((View) page._clvmpmenu._asview().getObject()).contains("Simulador"));
	}

	/**
	 * Delegates to ServerTestBase.await so this class can wait on calls without extending
	 * ServerTestBase, whose setup would start a server.
	 */
	static Object await(anywheresoftware.b4a.keywords.Common.ResumableSubWrapper call) throws Exception {
		return ServerTestBase.await(call);
	}
}
