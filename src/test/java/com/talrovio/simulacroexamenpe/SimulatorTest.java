/*
 * Drives the exam simulator through the UI. openExam walks from the main menu to one licence's
 * exam and waits until its questions are loaded, which loadstate 1 marks; answer reads the correct
 * answer's number from a label, clicks the right radio or the next one, and presses the answer
 * button. The tests cover grading, the saved history and user totals, the countdown, leaving an
 * exam early, the lost-connection dialogs and the lives counter. Long idles let the timed paths,
 * the 30-minute clock and an abandoned exam, run to their end.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SimulatorTest {
	/** Starts the app and takes the exam of the licence at that place of the list. */
	static b4xpagesimulador openExam(int licence) {
		Ui.start();
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 0);
		Ui.waitForTitle("Page MSimulador");
		b4xpagemenusimulador menu = Ui.mainPage()._simuladormenu;
		// The wait needs more rows than the licence index, so that the item at that index exists
		// before it is clicked.
		AppLauncher.waitUntil(() -> menu._clvmsplicencias._getsize() > licence, 5000);
		Ui.clickItem(menu._clvmsplicencias, licence);
		Ui.waitForTitle("Page Simulador");
		b4xpagesimulador sim = Ui.mainPage()._simulador;
		AppLauncher.waitUntil(() -> Ui.mainPage()._loadstate == 1, 5000);
		return sim;
	}

	static RadioButton radio(b4xpagesimulador sim, int n) {
		// Maps answer numbers 1 to 4 onto the four radio wrappers; any other n throws
		// ArrayIndexOutOfBoundsException.
		CompoundButtonWrapper.RadioButtonWrapper[] radios = {sim._radiores1, sim._radiores2, sim._radiores3, sim._radiores4};
		return radios[n - 1].getObject();
	}

	/** Chooses the right answer, or the next one when wrong, and goes on. */
	static void answer(b4xpagesimulador sim, boolean right) {
		// The label's text carries the correct number after a three-character prefix, which
		// substring(3) drops; correct % 4 + 1 picks the next answer and wraps 4 round to 1, so 2
		// gives 3 and 4 gives 1.
		int correct = Integer.parseInt(sim._lblrespuestacorrectaexam.getText().substring(3));
		radio(sim, right ? correct : correct % 4 + 1).performClick();
		Ui.click(sim._btnresexam);
	}

	static b4xmainpage._rowsearchresultdata question(b4xpagesimulador sim, int i) {
		return (b4xmainpage._rowsearchresultdata) sim._questionlist.Get(i);
	}

	@Test
	public void examOfFortyQuestionsIsGradedSavedAndShown() throws Exception {
		b4xpagesimulador sim = openExam(0);
		assertEquals(" Simulacro clase-categoría AI", sim._lbltituloactionbar.getText());
		assertEquals(40, sim._questionlist.getSize());
		Set<Integer> numbers = new HashSet<>();
		for (int i = 0; i < 40; i++) {
			int n = question(sim, i).NumPreg;
			numbers.add(n);
			// 20 general questions (positions 1..99) then 20 of the licence's own (from position 101)
			assertTrue(i < 20 ? n >= 2 && n <= 100 : n >= 102 && n <= 126);
		}
		// A set of size 40 proves that the 40 questions drawn are all different.
		assertEquals(40, numbers.size());
		assertEquals("   Pregunta 1/40", sim._lblnunpreguntaexam.getText());
		assertTrue(AppLauncher.texts((View) sim._paneltipoa._getviews().Get("rbtnRes1")).isEmpty());
		assertTrue(AppLauncher.texts((View) Ui.activity.getWindow().getDecorView()).contains(question(sim, 0).Titulo));
		assertEquals(4000, sim._animatedcounter1._getvalue());
		AppLauncher.idle(2000);
		// A 2000 ms idle lowers the counter from 4000 to 3959, so this exact value pins the
		// counter's pace.
		assertEquals(3959, sim._animatedcounter1._getvalue());

		// Pressing the answer button with no radio chosen shows a toast and keeps the index at 0.
		Ui.click(sim._btnresexam);
		assertEquals("Selecciona Al MENOS 1 RESPUESTA", ShadowToast.getTextOfLatestToast());
		assertEquals(0, sim._currentquestionindex);
		for (int i = 0; i < 40; i++) {
			if (i < 39)
				assertEquals("   Pregunta " + (i + 1) + "/40", sim._lblnunpreguntaexam.getText());
			// Even indexes are answered right and odd ones wrong, which gives 20 of 40 and makes
			// question 2 the first error in the result list.
			answer(sim, i % 2 == 0);
		}
		Ui.waitForTitle("Page ListaErrores");
		assertEquals(20, Ui.mainPage()._examscore);
		assertEquals(20, Ui.mainPage()._resultlist.getSize());
		java.util.Map<?, ?> wrong = (java.util.Map<?, ?>) Ui.mainPage()._resultlist.Get(0);
		assertEquals("   Pregunta 2/40", wrong.get("NumeroPreguntaLista20"));
		List<?> history = (List<?>) starter._settings._get("DatosExamen");
		b4xmainpage._datosexamen exam = (b4xmainpage._datosexamen) history.get(0);
		assertEquals("AI", exam.tTipoLicencia);
		assertEquals(20, exam.tNota);
		// The saved date begins with today's date string, however the time after it is written.
		assertTrue(exam.tFecha.startsWith(DateTime.Date(DateTime.getNow())));
		b4xmainpage._test user = (b4xmainpage._test) starter._settings._getencrypted("UserData", "<store-password>");
		assertEquals(1, user.NumIntentosTotal);
		assertEquals(20, user.NumAciertosExamenTotal);
		// 50 percent matches 20 right answers out of 40 questions.
		assertEquals(50, user.AvancePorcentage);
		List<String> screen = AppLauncher.texts(Ui.activity.getWindow().getDecorView());
		assertTrue(screen.contains("RESULTADOS LICENCIA: A-I"));
		assertTrue(screen.contains("20/40"));
		assertTrue(screen.contains("Respuesta Correcta"));
	}

	@Test
	public void examEndsWhenTheClockRunsOut() throws Exception {
		// Licence index 8, type ND, starts its counter at 3000; after one right answer the test
		// idles past 30 minutes, so the exam closes with a grade of 1 and the message about
		// unanswered questions.
		b4xpagesimulador sim = openExam(8);
		assertEquals(3000, sim._animatedcounter1._getvalue());
		answer(sim, true);
		AppLauncher.idle(30 * 60 * 1000 + 5000);
		Ui.waitForTitle("Page ListaErrores");
		b4xmainpage._datosexamen exam = (b4xmainpage._datosexamen) ((List<?>) starter._settings._get("DatosExamen")).get(0);
		assertEquals(1, exam.tNota);
		assertEquals("ND", exam.tTipoLicencia);
		assertTrue(AppLauncher.texts(Ui.activity.getWindow().getDecorView()).contains("NO HAS RESPONDIDO TODAS LAS PREGUNTAS"));
	}

	/** Past the time the exam would have taken: nothing is graded, counted or shown, and no life is taken. */
	static void assertAbandonedExamNotGraded() throws Exception {
		AppLauncher.idle(41 * 60 * 1000);
		// Staying on the menu page, with no attempt counted and no life taken, shows that no
		// grading ran after the exam was left.
		assertEquals("Page MSimulador", Ui.activity.getTitle().toString());
		b4xmainpage._test user = (b4xmainpage._test) starter._settings._getencrypted("UserData", "<store-password>");
		assertEquals(0, user.NumIntentosTotal);
		assertEquals(0, user.NumDeVidas);
	}

	@Test
	public void aChangedAnswerIsGradedOnce() throws Exception {
		b4xpagesimulador sim = openExam(0);
		int correct = Integer.parseInt(sim._lblrespuestacorrectaexam.getText().substring(3));
		int wrong = correct % 4 + 1;
		radio(sim, correct).performClick();
		// Clicking the correct radio and then a wrong one leaves only the wrong one checked, so
		// grading counts 0 right and records a single error.
		radio(sim, wrong).performClick();
		for (int n = 1; n <= 4; n++)
			assertEquals(n == wrong, radio(sim, n).isChecked());
		Ui.click(sim._btnresexam);
		assertEquals(0, sim._correctcount);
		assertEquals(1, Ui.mainPage()._resultlist.getSize());
	}

	@Test
	public void abandoningStopsTheClockAndTheNextVisitDrawsAFreshSet() throws Exception {
		b4xpagesimulador sim = openExam(0);
		AppLauncher.idle(5000);
		answer(sim, true);
		answer(sim, false);
		// The finish button leaves the exam after one right and one wrong answer.
		Ui.click(sim._btnterminar);
		Ui.waitForTitle("Page MSimulador");
		assertAbandonedExamNotGraded();
		Ui.clickItem(Ui.mainPage()._simuladormenu._clvmsplicencias, 0);
		Ui.waitForTitle("Page Simulador");
		// Reopening the same licence must draw a new set from question 1 with no right answers
		// counted.
		AppLauncher.waitUntil(() -> Ui.mainPage()._loadstate == 1, 5000);
		assertEquals(40, sim._questionlist.getSize());
		assertEquals("   Pregunta 1/40", sim._lblnunpreguntaexam.getText());
		assertEquals(0, sim._correctcount);
		AppLauncher.idle(3000);
		// 3958 after 3 s is close to a fresh start at 4000, which a clock still running from the
		// first visit, 5 s in, would not show.
		assertEquals(3958, sim._animatedcounter1._getvalue());
	}

	@Test
	public void noToThePendingExamStopsItsClock() throws Exception {
		b4xpagesimulador sim = openExam(0);
		answer(sim, true);
		// Pressing back during the exam returns to the menu, which asks about the pending exam;
		// the negative button declines it.
		Ui.activity.onBackPressed();
		Ui.waitForTitle("Page MSimulador");
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		Ui.answer(AlertDialog.BUTTON_NEGATIVE);
		assertAbandonedExamNotGraded();
	}

	@Test
	public void lostConnectionAsksUntilTheCheckPasses() throws Exception {
		b4xpagesimulador sim = openExam(0);
		// State 0 marks the connection as lost, so the next answer brings up the lost-connection
		// dialog.
		ccconfiguracion._setstate(sim.ba, (byte) 0);
		answer(sim, true);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		assertEquals("Se perdió tu conexión a internet!", Ui.dialogMessage());
		// Retrying while the probe refuses gives the no-connection toast; after wifi_on is set to
		// 1 and the probe answers, the next retry sets the state back to 1 and the answer already
		// given still counts.
		Ui.answer(AlertDialog.BUTTON_POSITIVE);
		AppLauncher.waitUntil(() -> "No tiene conexión a internet".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "wifi_on", 1);
		Probe.answering(true);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		Ui.answer(AlertDialog.BUTTON_POSITIVE);
		AppLauncher.waitUntil(() -> ccconfiguracion._state == 1, 10000);
		assertEquals(1, sim._currentquestionindex);
		for (int i = 1; i < 40; i++)
			answer(sim, true);
		Ui.waitForTitle("Page ListaErrores");
		assertEquals(40, ((b4xmainpage._datosexamen) ((List<?>) starter._settings._get("DatosExamen")).get(0)).tNota);
		assertTrue(AppLauncher.texts(Ui.activity.getWindow().getDecorView()).contains("SU CALIFICACION ES PERFECTA"));
	}

	@Test
	public void salirOnTheLostConnectionDialogClosesTheExamOnce() throws Exception {
		b4xpagesimulador sim = openExam(0);
		ccconfiguracion._setstate(sim.ba, (byte) 0);
		answer(sim, true);
		AppLauncher.waitUntil(() -> Ui.dialog() != null, 5000);
		// The negative button closes the exam and returns to the menu; five seconds later no
		// second dialog has appeared.
		Ui.answer(AlertDialog.BUTTON_NEGATIVE);
		Ui.waitForTitle("Page MSimulador");
		AppLauncher.idle(5000);
		assertNull(Ui.dialog());
	}

	@Test
	public void lastAnswerWithoutConnectionStillShowsTheResults() throws Exception {
		b4xpagesimulador sim = openExam(0);
		for (int i = 0; i < 39; i++)
			answer(sim, true);
		// Losing the connection just before the 40th answer still leads to the results page with
		// 40/40.
		ccconfiguracion._setstate(sim.ba, (byte) 0);
		answer(sim, true);
		Ui.waitForTitle("Page ListaErrores");
		assertTrue(AppLauncher.texts(Ui.activity.getWindow().getDecorView()).contains("40/40"));
	}

	@Test
	public void livesNeverDropBelowZeroAndSendabilityFollowsTheAttempts() throws Exception {
		Ui.start();
		csdatosusuarios user = Ui.mainPage()._userdata;
		// A score taken with no lives leaves the lives at 0 rather than going below it; after
		// gaining 2, another score takes one and leaves 1, and the scores 30 and 10 give 50
		// percent.
		user._addexamscore(30);
		assertEquals(0, user._getnumdevidas());
		user._gainlives(2);
		user._addexamscore(10);
		assertEquals(1, user._getnumdevidas());
		assertEquals(50, user._getavancepercentage());
		assertTrue(user._issendable());
	}
}
