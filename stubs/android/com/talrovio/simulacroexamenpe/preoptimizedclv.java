/*
 * Replacement for the pre-optimized list library class (outside code that can't be had): items are
 * added as empty panels, and only the rows near the visible range get their content (the delegate
 * returns the indexes to fill and empties rows far away). While the list scrolls, a hint label shows
 * for a second what <event>_hintrequested(first visible index) returns.
 */
package com.talrovio.simulacroexamenpe;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

import java.util.ArrayList;

public class preoptimizedclv {
	private static final int EXTRA = 2;
	private BA ba;
	private String eventName;
	private customlistview clv;
	private TextView hint;
	private final ArrayList<Object[]> pending = new ArrayList<Object[]>();
	private int lastScrollY;
	private final Runnable hideHint = new Runnable() {
		public void run() {
			hint.setVisibility(View.GONE);
		}
	};

	public String _initialize(BA ba, Object callback, String eventName, customlistview clv) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		this.clv = clv;
		hint = new TextView(ba.context);
		hint.setBackgroundColor(0xC0000000);
		hint.setTextColor(Color.WHITE);
		hint.setGravity(Gravity.CENTER);
		hint.setVisibility(View.GONE);
		((ViewGroup) clv._asview().getObject()).addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return "";
	}

	public String _additem(int height, int color, Object value) {
		pending.add(new Object[] {height, color, value});
		return "";
	}

	/** Adds the pending items to the list as empty panels. */
	public String _commit() {
		for (Object[] p : pending) {
			B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
			panel.setColor((Integer) p[1]);
			panel.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), (Integer) p[0]);
			clv._add(panel, p[2]);
		}
		pending.clear();
		return "";
	}

	/**
	 * The indexes near first..last whose rows are still empty; rows further away are emptied. When the
	 * list has scrolled, the hint shows what the first visible row asks for.
	 */
	public List _visiblerangechangeddelegate(int first, int last) {
		List fill = new List();
		fill.Initialize();
		for (int i = 0; i < clv._getsize(); i++) {
			ViewGroup row = (ViewGroup) clv._getrawlistitem(i).Panel.getObject();
			boolean near = i >= first - EXTRA && i <= last + EXTRA;
			if (near && row.getChildCount() == 1)
				fill.Add(i);
			else if (i < first - 2 * EXTRA || i > last + 2 * EXTRA)
				while (row.getChildCount() > 1)
					row.removeViewAt(1);
		}
		int y = ((View) clv._sv.getObject()).getScrollY();
		if (y != lastScrollY) {
			lastScrollY = y;
			showHint(first);
		}
		return fill;
	}

	private void showHint(int first) {
		hint.setText(BA.ObjectToString(ba.raiseEvent(this, eventName + "_hintrequested", first)));
		hint.setVisibility(View.VISIBLE);
		hint.bringToFront();
		hint.removeCallbacks(hideHint);
		hint.postDelayed(hideHint, 1000);
	}
}
