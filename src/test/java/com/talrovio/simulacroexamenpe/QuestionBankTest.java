/*
 * Drives the question bank of the first licence through the UI under Robolectric and checks the
 * full list, the rows filling as they scroll into view, search, answer colours and the back
 * button. Every test begins with openBank, which walks from the main menu through the licence menu
 * and waits until the list holds all ALL entries. The helpers read that list: row and rowTexts
 * reach an item's panel, filledRows keeps the rows whose views already hold text, and numbers
 * reads the question number stored as each item's value. type and deleteOne edit the one search
 * field that searchField finds, pausing after each change so the page can react before the next
 * assertion.
 */
package com.talrovio.simulacroexamenpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import b4a.example3.customlistview;

/** The question bank of a licence, its search and its back button. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
	/** A-I: the 101 general questions of category 1 and its own 102..126. */
	static final int ALL = 126;

	/** Starts the app and opens the question bank of the first licence, A-I. */
	static b4xpagepreguntas openBank() {
		Ui.start();
		// Item 1 of the main menu opens the licence menu, and the title wait confirms that the
		// page has switched before its fields are read.
		Ui.clickItem(Ui.mainPage()._clvmpmenu, 1);
		Ui.waitForTitle("Page MPreguntas");
		b4xpagemenupreguntas menu = Ui.mainPage()._preguntasmenu;
		// The licence list fills after the page opens, so the test waits for a first row before it
		// clicks item 0.
		AppLauncher.waitUntil(() -> menu._clvmpplicencias._getsize() > 0, 5000);
		Ui.clickItem(menu._clvmpplicencias, 0);
		Ui.waitForTitle("B4XPages - Preguntas MTC");
		b4xpagepreguntas page = Ui.mainPage()._preguntas;
		// Waiting for the full count of 126, not just a first row, means no test starts on a
		// partly filled list; the short idle after it lets the page settle.
		AppLauncher.waitUntil(() -> page._clvsearchresults._getsize() == ALL, 5000);
		AppLauncher.idle(200);
		return page;
	}

	/**
	 * The native view of the item's panel, whose descendants hold the row's labels and its
	 * picture.
	 */
	static View row(b4xpagepreguntas page, int index) {
		return (View) page._clvsearchresults._getrawlistitem(index).Panel.getObject();
	}

	static List<String> rowTexts(b4xpagepreguntas page, int index) {
		return AppLauncher.texts(row(page, index));
	}

	/** The indexes of the rows that have their content. */
	static List<Integer> filledRows(b4xpagepreguntas page) {
		// A row that has not been built yet has no text in its views, so an empty text list marks
		// it as unfilled; right after opening, only 0, 1 and 2 qualify.
		List<Integer> out = new ArrayList<>();
		for (int i = 0; i < page._clvsearchresults._getsize(); i++)
			if (!rowTexts(page, i).isEmpty())
				out.add(i);
		return out;
	}

	/**
	 * Each item's value is cast to the row record, so a list holding any other value type would
	 * throw ClassCastException here.
	 */
	static List<Integer> numbers(customlistview list) {
		List<Integer> out = new ArrayList<>();
		for (int i = 0; i < list._getsize(); i++)
			out.add(((b4xmainpage._rowsearchresultdata) list._getvalue(i)).NumPreg);
		return out;
	}

	/**
	 * Depth-first search that returns the first EditText it meets, or null if the tree has none;
	 * callers use the result without a null check, so the page must contain a search field.
	 */
	static EditText searchField(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = searchField(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	/** Types the text into the search field, one character at a time as a user does. */
	static void type(b4xpagepreguntas page, String text) {
		EditText field = searchField((View) page._root.getObject());
		for (char c : text.toCharArray()) {
			// Appending one character at a time, unlike setText, gives the page one text change
			// per length, 1, 2, 3 and so on, so the three-character rule can be observed; the 300
			// ms idle lets each change be handled.
			field.append(String.valueOf(c));
			AppLauncher.idle(300);
		}
	}

	/** Deletes the last character of the search field. */
	static void deleteOne(b4xpagepreguntas page) {
		EditText field = searchField((View) page._root.getObject());
		// Deleting the range from length-1 to length removes the last character; on an empty field
		// the start would be -1.
		field.getText().delete(field.length() - 1, field.length());
		AppLauncher.idle(300);
	}

	static Bitmap picture(b4xpagepreguntas page, int index) {
		ImageView image = (ImageView) row(page, index).findViewWithTag("imageview1");
		// The casts require the row's image view to carry a BitmapDrawable; the bitmap height
		// tells a question's own picture apart from the fallback image.
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	@Test
	public void bankListsEveryQuestionOfTheLicenceFillingTheRowsAsTheyComeIntoView() {
		b4xpagepreguntas page = openBank();
		assertEquals("BALOTARIO CLASE A-I", page._lbltitulopp.getText());
		List<Integer> expected = new ArrayList<>();
		// The expected order is 1 to 126, so index 0 holds question 1 and index 125 holds question
		// 126.
		for (int n = 1; n <= ALL; n++)
			expected.add(n);
		assertEquals(expected, numbers(page._clvsearchresults));
		assertEquals(Arrays.asList("Pregunta 1", "Tema 1", "Pregunta general 1 de la categoría 1", "Respuesta 1 de la pregunta 1",
				"Respuesta 2 de la pregunta 1", "Respuesta 3 de la pregunta 1", "Respuesta 4 de la pregunta 1"), rowTexts(page, 0));
		// only the rows at the top and just under it are built
		assertEquals(Arrays.asList(0, 1, 2), filledRows(page));

		ScrollView sv = (ScrollView) page._clvsearchresults._sv.getObject();
		// Scrolling to the offset of item 60 brings it to the top, and the list then builds the
		// rows around it, 58 to 62, as the next line checks.
		sv.scrollTo(0, page._clvsearchresults._getrawlistitem(60).Offset);
		AppLauncher.idle(300);
		assertEquals(Arrays.asList(58, 59, 60, 61, 62), filledRows(page));
		assertEquals("Pregunta 61", rowTexts(page, 60).get(0));
		// while it scrolls the list shows the number that the page gives for the first visible row
		assertTrue(AppLauncher.texts((View) page._clvsearchresults._asview().getObject()).contains("61"));
		// question 60 has its picture, question 61 none (noimagen.png, 160 x 120)
		assertEquals(140, picture(page, 59).getHeight());
		// Index 59 is question 60, whose picture is 140 px high; index 60 is question 61, which
		// shows the 120 px fallback.
		assertEquals(120, picture(page, 60).getHeight());
	}

	@Test
	public void searchListsOnlyTheQuestionsThatContainTheText() {
		b4xpagepreguntas page = openBank();
		EditText field = searchField((View) page._root.getObject());
		assertEquals("Buscar preguntas", field.getHint().toString());
		// setText hands over the whole word in one change, so a single search runs, and it matches
		// exactly the 25 questions of the licence, 102 to 126.
		field.setText("propia");
		AppLauncher.waitUntil(() -> page._clvsearchresults._getsize() == 25, 5000);
		AppLauncher.idle(200);
		assertEquals(102, (int) numbers(page._clvsearchresults).get(0));
		assertEquals(126, (int) numbers(page._clvsearchresults).get(24));
		assertEquals("Pregunta 102 propia de la licencia A-I", rowTexts(page, 0).get(2));
	}

	@Test
	public void backButtonReturnsToTheLicenceMenu() {
		b4xpagepreguntas page = openBank();
		Ui.click(page._btnppatras);
		Ui.waitForTitle("Page MPreguntas");
		// A-IIB is a label in the licence menu, so finding it anywhere on screen shows that the
		// menu is back.
		assertTrue(AppLauncher.texts(Ui.activity.getWindow().getDecorView()).contains("A-IIB"));
	}

	@Test
	public void searchStartsAtTheThirdCharacter() {
		b4xpagepreguntas page = openBank();
		// After "10" the field has two characters and the full list stays; the third character
		// makes "101", which matches only question 101.
		type(page, "10");
		assertEquals(ALL, page._clvsearchresults._getsize());
		type(page, "1");
		assertEquals(Arrays.asList(101), numbers(page._clvsearchresults));
	}

	@Test
	public void emptyFieldListsEveryQuestionAgain() {
		b4xpagepreguntas page = openBank();
		EditText field = searchField((View) page._root.getObject());
		field.setText("propia");
		AppLauncher.waitUntil(() -> page._clvsearchresults._getsize() == 25, 5000);
		// Clearing the field brings back all ALL questions, starting again from question 1.
		field.setText("");
		AppLauncher.waitUntil(() -> page._clvsearchresults._getsize() == ALL, 5000);
		assertEquals(1, (int) numbers(page._clvsearchresults).get(0));
	}

	@Test
	public void oneOrTwoCharactersKeepTheLastResults() {
		b4xpagepreguntas page = openBank();
		type(page, "101");
		assertEquals(Arrays.asList(101), numbers(page._clvsearchresults));
		// Going back to "10" and then to "1" drops below three characters, so no new search runs
		// and the single result stays.
		deleteOne(page);
		assertEquals(Arrays.asList(101), numbers(page._clvsearchresults));
		deleteOne(page);
		assertEquals(Arrays.asList(101), numbers(page._clvsearchresults));
	}

	@Test
	public void theRightAnswerIsGreen() {
		b4xpagepreguntas page = openBank();
		// questions 1..4 have the right answers res1..res4; a small scroll builds the fourth row
		((ScrollView) page._clvsearchresults._sv.getObject()).scrollTo(0, page._clvsearchresults._getrawlistitem(1).Offset);
		AppLauncher.idle(300);
		for (int i = 0; i < 4; i++) {
			assertEquals("res" + (i + 1), ((b4xmainpage._rowsearchresultdata) page._clvsearchresults._getvalue(i)).ResCorrect);
			for (int res = 1; res <= 4; res++) {
				TextView answer = (TextView) row(page, i).findViewWithTag("lblcarres" + res);
				// For question i+1 only answer label i+1 is green; for example question 3 has
				// lblcarres3 green and the other three labels white.
				assertEquals("question " + (i + 1) + ", answer " + res, res == i + 1 ? Colors.Green : Colors.White, answer.getCurrentTextColor());
			}
		}
	}
}
