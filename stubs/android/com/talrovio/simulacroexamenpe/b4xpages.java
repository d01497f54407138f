/*
 * Replacement for the pages library code module (outside code that can't be had): one activity shows
 * the pages one at a time, in a stack. Showing a page creates it on first use (B4XPage_Created with its
 * root panel) and raises B4XPage_Appear on it and B4XPage_Disappear on the one that it hides; closing
 * the last page ends the activity.
 */
package com.talrovio.simulacroexamenpe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class b4xpages {
	private static LinkedHashMap<String, Object> pages;
	private static HashMap<Object, FrameLayout> roots;
	private static HashMap<Object, String> titles;
	private static ArrayList<Object> stack;
	private static Activity activity;
	private static ViewGroup container;

	public static String _process_globals() {
		pages = new LinkedHashMap<String, Object>();
		roots = new HashMap<Object, FrameLayout>();
		titles = new HashMap<Object, String>();
		stack = new ArrayList<Object>();
		return "";
	}

	/** Creates the main page in the activity's container and shows it. */
	public static void _start(BA ba, Activity act, ViewGroup content) throws Exception {
		activity = act;
		container = content;
		b4xmainpage main = new b4xmainpage();
		main._initialize(ba);
		_addpage(ba, "MainPage", main);
		titles.put(main, act.getTitle().toString());
		_showpage(ba, "MainPage");
	}

	public static b4xmainpage _mainpage(BA ba) {
		return (b4xmainpage) pages.get("MainPage");
	}

	public static b4xmainpage _vvv0(BA ba) {
		return _mainpage(ba);
	}

	public static void _addpage(BA ba, String id, Object page) {
		pages.put(id, page);
		if (!titles.containsKey(page))
			titles.put(page, id);
	}

	public static void _settitle(BA ba, Object page, String title) {
		titles.put(page, title);
		if (top() == page)
			activity.setTitle(title);
	}

	private static Object top() {
		return stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private static void raise(Object page, String event, Object... params) {
		((B4AClass.ImplB4AClass) page).ba.raiseEvent(null, event, params);
	}

	public static void _showpage(BA ba, String id) {
		Object page = pages.get(id);
		Object current = top();
		if (page == current)
			return;
		if (current != null) {
			roots.get(current).setVisibility(View.GONE);
			raise(current, "b4xpage_disappear");
		}
		stack.remove(page);
		stack.add(page);
		FrameLayout root = roots.get(page);
		if (root == null) {
			root = new FrameLayout(activity);
			int w = container.getWidth(), h = container.getHeight();
			container.addView(root, new FrameLayout.LayoutParams(w > 0 ? w : ViewGroup.LayoutParams.MATCH_PARENT, h > 0 ? h : ViewGroup.LayoutParams.MATCH_PARENT));
			roots.put(page, root);
			B4XViewWrapper r = new B4XViewWrapper();
			r.setObject(root);
			raise(page, "b4xpage_created", r);
		}
		reveal(page);
	}

	private static void reveal(Object page) {
		FrameLayout root = roots.get(page);
		root.setVisibility(View.VISIBLE);
		root.bringToFront();
		activity.setTitle(titles.get(page));
		raise(page, "b4xpage_appear");
	}

	public static void _vvvv2(BA ba, String id) {
		_showpage(ba, id);
	}

	/** Takes the page off the stack; when it was on top the page under it appears. */
	public static void _closepage(BA ba, Object page) {
		int index = stack.indexOf(page);
		if (index < 0)
			return;
		boolean wasTop = index == stack.size() - 1;
		stack.remove(index);
		roots.get(page).setVisibility(View.GONE);
		if (wasTop)
			raise(page, "b4xpage_disappear");
		if (stack.isEmpty())
			activity.finish();
		else if (wasTop)
			reveal(top());
	}

	public static void _vvv1(BA ba, Object page) {
		_closepage(ba, page);
	}

	/** The back key closes the page on top. */
	public static void _backpressed() {
		_closepage(null, top());
	}

	public static void _background() {
		if (top() != null)
			raise(top(), "b4xpage_background");
	}

	public static void _foreground() {
		if (top() != null)
			raise(top(), "b4xpage_foreground");
	}

	/** Tells every page the answer to a permission request. */
	public static void _permissionresult(String permission, boolean granted) {
		for (Object page : pages.values())
			if (roots.containsKey(page))
				raise(page, "b4xpage_permissionresult", permission, granted);
	}
}
