/*
 * Exercises the history page through the running app. Exams reach the history in one of two ways:
 * by playing a full 40-question exam in the simulator, or by storing a graded record straight into
 * the user data. The tests then open the page from menu item 2 and check its totals, its cards,
 * the card dialog and the delete-all sequence, all of which read the DatosExamen setting.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history page (Historial) of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	/** Takes an exam of the licence at that place of the list, the first `right` answers right, and goes back to the menu. */
	static void takeExam(int licence, int right) {
		// Answers are given in order, so with right = 20, questions 1 to 20 are right and 21 to 40
		// are wrong.
		b4xpagesimulador sim = SimulatorTest.openExam(licence);
		for (int i = 0; i < 40; i++)
			SimulatorTest.answer(sim, i < right);
		// Going back takes two steps, from the results page to the simulator menu and from there
		// to the main menu, and each step is awaited by title.
		Ui.waitForTitle("Page ListaErrores");
		Ui.click(Ui.mainPage()._errores._lblregresarmenu);
		Ui.waitForTitle("Page MSimulador");
		Ui.click(Ui.mainPage()._simuladormenu._btnmspatras);
		Ui.waitForTitle("Simulacro Examen");
	}

	/** Stores a graded exam the way the simulator does when it ends one. */
	static void storeExam(String licence, int score) throws Exception {
		b4xmainpage._datosexamen exam = new b4xmainpage._datosexamen();
		exam.Initialize();
		exam.tNota = score;
		exam.tTipoLicencia = licence;
		exam.tTiempo = "12m30s";
		exam.tFecha = DateTime.Date(DateTime.getNow()) + "  " + DateTime.Time(DateTime.getNow());
		Ui.mainPage()._userdata._addexamscore(score);
		Ui.mainPage()._userdata._adddatosexamen(exam);
	}

	static void openHistory() {
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 2);
		// The short idle lets the click either open the page or show the no-data toast before the
		// caller checks.
		AppLauncher.idle(300);
	}

	static List<?> history() throws Exception {
		// An empty history is stored as the value 0, not as a list, so this cast only works once
		// at least one exam is stored.
		return (List<?>) starter._settings._get("DatosExamen");
	}

	static String text(anywheresoftware.b4a.objects.B4XViewWrapper label) {
		return ((TextView) label.getObject()).getText().toString();
	}

	static List<String> cards(b4xpagedatos page) {
		return AppLauncher.texts((View) page._clvdatdatos._asview().getObject());
	}

	static String progressMessage() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns null unless the latest dialog is a progress dialog that is still showing, so a
		// closed dialog reads as no message.
		return d instanceof ProgressDialog && d.isShowing() ? shadowOf((ProgressDialog) d).getMessage().toString() : null;
	}

	@Test
	public void historialWithoutExamsShowsAToastAndOpensNoPage() {
		Ui.start();
		openHistory();
		assertEquals("Aún no tiene datos", ShadowToast.getTextOfLatestToast());
		AppLauncher.idle(1000);
		assertEquals("Simulacro Examen", Ui.activity.getTitle().toString());
	}

	// The circle animates by DateTime.getNow(), so the runtime's clock runs on the main looper's clock.
	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void historialShowsTheProgressLivesAttemptsAndOneCardPerExam() throws Exception {
		takeExam(0, 20);
		takeExam(8, 40);
		openHistory();
		Ui.waitForTitle("Page Datos");
		b4xpagedatos page = Ui.mainPage()._datos;
		// 60 right answers of 80 in two attempts
		assertEquals("75 %", text(page._lbldatporcentageavance));
		assertEquals("0", text(page._lbldatnunvidas));
		assertEquals("2", text(page._lbldatrepazo));
		TextView circle = (TextView) page._circularprogressbar1._label.getObject();
		// The circle counts up from 0. After 700 ms it must be strictly between 0 and 75, and by
		// 2200 ms it must have stopped at 75.
		assertEquals("0", circle.getText().toString());
		AppLauncher.idle(700);
		int halfway = Integer.parseInt(circle.getText().toString());
		assertTrue(String.valueOf(halfway), halfway > 0 && halfway < 75);
		AppLauncher.idle(1500);
		assertEquals("75", circle.getText().toString());
		// a base wider than tall is squared to its height, and the ring is centred in that square
		page._circularprogressbar1._base_resize(300, 200);
		// The square's side is 200, the height, so the centre sits at 100, 100 rather than at the
		// base's middle of 150.
		assertEquals(100f, page._circularprogressbar1._centerx, 0);
		assertEquals(100f, page._circularprogressbar1._centery, 0);

		// The records are kept in the order the exams were taken, licence 0 first and then licence
		// 8.
		b4xmainpage._datosexamen first = (b4xmainpage._datosexamen) history().get(0), second = (b4xmainpage._datosexamen) history().get(1);
		// Each card gives three texts in order: Categoría with the licence code without its dash,
		// the score out of 40, and the stored date.
		assertEquals(Arrays.asList("Categoría AI", "Nota: 20/40", "fecha: " + first.tFecha, "Categoría ND", "Nota: 40/40", "fecha: " + second.tFecha),
				cards(page));
	}

	@Test
	public void cardAsksWhatToDoAndAbrirShowsThatExamsResults() {
		takeExam(0, 20);
		// Starting the app again after the exam shows that the history survives a restart.
		Ui.start();
		openHistory();
		Ui.waitForTitle("Page Datos");
		Ui.clickItem(Ui.mainPage()._datos._clvdatdatos, 0);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		assertEquals("Qué desea hacer?", Ui.dialogMessage());
		Ui.answer(AlertDialog.BUTTON_POSITIVE);
		Ui.waitForTitle("Page ListaErrores");
		List<String> screen = AppLauncher.texts(Ui.activity.getWindow().getDecorView());
		assertTrue(screen.contains("RESULTADOS LICENCIA: AI"));
		assertTrue(screen.contains("20/40"));
		// one card for each of the exam's 20 wrong answers, questions 21 to 40
		assertEquals(20, Ui.mainPage()._errores._clv2._getsize());
		assertTrue(screen.contains("   Pregunta 21/40"));
	}

	@Test
	public void deleteAllDataEmptiesTheHistoryAtOnceThenClosesThePage() throws Exception {
		Ui.start();
		storeExam("AI", 30);
		openHistory();
		Ui.waitForTitle("Page Datos");
		Ui.click(Ui.mainPage()._datos._btnpddeletealldata);
		// The setting is already 0 right after the click, before any progress step has run.
		assertEquals(0, starter._settings._get("DatosExamen"));
		List<String> messages = new ArrayList<>();
		// Polls every 100 ms for 9.5 s, keeping each new progress message once and in order, while
		// the page must stay open the whole time.
		for (int t = 0; t < 9500; t += 100) {
			String m = progressMessage();
			if (m != null && !messages.contains(m))
				messages.add(m);
			assertEquals("Page Datos", Ui.activity.getTitle().toString());
			AppLauncher.idle(100);
		}
		assertEquals(Arrays.asList("eliminando todo...", "Limpiando...", "Listo"), messages);
		// One more second after the steps: the dialog is gone and the page has closed back to the
		// main menu.
		AppLauncher.idle(1000);
		assertNull(progressMessage());
		assertEquals("Simulacro Examen", Ui.activity.getTitle().toString());
		openHistory();
		assertEquals("Aún no tiene datos", ShadowToast.getTextOfLatestToast());
		assertEquals("Simulacro Examen", Ui.activity.getTitle().toString());
	}

	@Test
	public void backButtonReturnsToTheMainMenu() throws Exception {
		Ui.start();
		storeExam("AI", 30);
		openHistory();
		Ui.waitForTitle("Page Datos");
		Ui.click(Ui.mainPage()._datos._btndpatras);
		Ui.waitForTitle("Simulacro Examen");
		assertTrue(AppLauncher.texts(Ui.activity.getWindow().getDecorView()).contains("Historial"));
	}

	@Test
	public void historialOpensFromTheFirstStoredExam() throws Exception {
		Ui.start();
		// a new install stores the empty value 0 as its history
		assertEquals(0, starter._settings._get("DatosExamen"));
		openHistory();
		assertEquals("Simulacro Examen", Ui.activity.getTitle().toString());
		storeExam("BIIA", 35);
		openHistory();
		Ui.waitForTitle("Page Datos");
		assertEquals("Categoría BIIA", cards(Ui.mainPage()._datos).get(0));
		assertEquals(1, Ui.mainPage()._datos._clvdatdatos._getsize());
	}

	@Test
	public void cancelOnTheCardsDialogChangesNothing() throws Exception {
		Ui.start();
		storeExam("BIIA", 35);
		openHistory();
		Ui.waitForTitle("Page Datos");
		String licence = Ui.mainPage()._tmenulicencias.TipoLicNombre;
		Ui.clickItem(Ui.mainPage()._datos._clvdatdatos, 0);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		// The dialog's cancel sits on the neutral button, not the negative one.
		assertEquals("Cancel", Ui.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		Ui.answer(AlertDialog.BUTTON_NEUTRAL);
		AppLauncher.idle(1000);
		assertNull(Ui.dialog());
		assertEquals("Page Datos", Ui.activity.getTitle().toString());
		// Cancel must leave the shared results list, the exam score and the selected licence as
		// they were.
		assertEquals(0, Ui.mainPage()._resultlist.getSize());
		assertEquals(0, Ui.mainPage()._examscore);
		assertEquals(licence, Ui.mainPage()._tmenulicencias.TipoLicNombre);
	}
}
