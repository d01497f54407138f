/*
 * Runs the app to check the two licence menus and the pending-exam prompt. Both menus list the
 * licences from the local database, and each test waits for the item count before it reads texts
 * or clicks.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * The nine licences in list order. A list index below refers to this order, so index 2 is
	 * A-IIB and index 8 is ND.
	 */
	static final List<String> LICENCES = Arrays.asList("A-I", "A-IIA", "A-IIB", "A-IIIA", "A-IIIB", "A-IIIC", "B-IIC", "B-IIA", "ND");

	@Test
	public void simuladorMenuListsTheLicencesAndOpensTheSimulator() {
		Ui.start();
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		b4xpagemenusimulador menu = Ui.mainPage()._simuladormenu;
		AppLauncher.waitUntil(() -> menu._clvmsplicencias._getsize() == LICENCES.size(), 5000);
		assertEquals(LICENCES, AppLauncher.texts((View) menu._clvmsplicencias._asview().getObject()));
		Ui.click(menu._btnmspatras);
		Ui.waitForTitle("Simulacro Examen");
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		Ui.clickItem(menu._clvmsplicencias, 2);
		Ui.waitForTitle("Page Simulador");
		assertEquals("A-IIB", Ui.mainPage()._tmenulicencias.TipoLicNombre);
		// Selecting index 2 sets the licence name and its primary key, 3, on the main page before
		// the simulator opens.
		assertEquals(3, Ui.mainPage()._tmenulicencias.pkLic);
	}

	@Test
	public void pendingExamPromptContinuesOrClearsTheFlag() throws Exception {
		Ui.start();
		// Set by hand to fake an unfinished exam; menu item 0 then asks before opening anything.
		Ui.mainPage()._loadstate = 1;
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		assertEquals("Ud. tiene un examen pendiente. ¿Desea continuar?", Ui.dialogMessage());
		// No clears the flag but still opens the simulator menu, whose back button is used next.
		Ui.answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, Ui.mainPage()._loadstate);
		Ui.click(Ui.mainPage()._simuladormenu._btnmspatras);
		Ui.waitForTitle("Simulacro Examen");
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		AppLauncher.idle(1000);
		assertNull(Ui.dialog());

		// Yes needs a licence to resume with, so one is built with the menu's controller before
		// the flag is set again.
		Ui.mainPage()._tmenulicencias = Ui.mainPage()._simuladormenu.controller._createtipolicencia(1, 1, "A-I");
		Ui.mainPage()._loadstate = 1;
		Ui.click(Ui.mainPage()._simuladormenu._btnmspatras);
		Ui.waitForTitle("Simulacro Examen");
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		Ui.answer(AlertDialog.BUTTON_POSITIVE);
		// Yes skips the licence list and goes straight to the simulator.
		Ui.waitForTitle("Page Simulador");
	}

	@Test
	public void preguntasMenuListsTheLicencesAndOpensTheQuestionBank() {
		Ui.start();
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 1);
		Ui.waitForTitle("Page MPreguntas");
		b4xpagemenupreguntas menu = Ui.mainPage()._preguntasmenu;
		AppLauncher.waitUntil(() -> menu._clvmpplicencias._getsize() == LICENCES.size(), 5000);
		assertEquals(LICENCES, AppLauncher.texts((View) menu._clvmpplicencias._asview().getObject()));
		Ui.click(menu._btnmppatras);
		Ui.waitForTitle("Simulacro Examen");
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 1);
		Ui.waitForTitle("Page MPreguntas");
		Ui.clickItem(menu._clvmpplicencias, 8);
		Ui.waitForTitle("B4XPages - Preguntas MTC");
		assertEquals("ND", Ui.mainPage()._tmenulicencias.TipoLicNombre);
	}

	@Test
	public void databaseIsCopiedOnlyWhenAbsent() throws Exception {
		Ui.start();
		// The database file shows up in internal storage after start, and the extra idle comes
		// before the file is edited.
		AppLauncher.waitUntil(() -> new java.io.File(File.getDirInternal(), "bddGenralmtc2.db").exists(), 5000);
		AppLauncher.idle(500);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(File.getDirInternal() + "/bddGenralmtc2.db", null, SQLiteDatabase.OPEN_READWRITE);
		// A marker only this edit could produce. It must survive the second start, which shows the
		// file was not copied over again.
		db.execSQL("UPDATE t_licencias SET lic_TipoNombre = 'A-I local' WHERE Pk_Lic_Id = 1");
		db.close();
		Ui.start();
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		b4xpagemenusimulador menu = Ui.mainPage()._simuladormenu;
		AppLauncher.waitUntil(() -> menu._clvmsplicencias._getsize() > 0, 5000);
		assertTrue(AppLauncher.texts((View) menu._clvmsplicencias._asview().getObject()).contains("A-I local"));
	}
}
