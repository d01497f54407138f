/*
 * Replacement for the BBCode view library class (outside code that can't be had): a scrolling column
 * of lines built from the tags [TextSize=n], [b], [color=#rrggbb or name], [Alignment=center],
 * [View=name .../] (a view put in _getviews under that name) and [img FileName=asset width=dip/].
 */
package com.talrovio.simulacroexamenpe;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bbcodeview {
	private static final Pattern TAG = Pattern.compile("\\[(/?)(\\w+)(?:=([^\\s\\]/]+))?([^\\]]*?)(/?)\\]");
	private BA ba;
	private LinearLayout column;
	private TextView template;
	private final Map views = new Map();

	public bbcodeview() {
		views.Initialize();
	}

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		template = lbl.getObject();
		ScrollView sv = new ScrollView(ba.context);
		column = new LinearLayout(ba.context);
		column.setOrientation(LinearLayout.VERTICAL);
		sv.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((ViewGroup) base).addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/**
	 * The engine is ignored; unlike the library, which lays out and draws its text through its
	 * BCTextEngine, this stub builds rows of TextViews itself.
	 */
	public String _settextengine(bctextengine engine) {
		return "";
	}

	public Map _getviews() {
		return views;
	}

	public String _settext(String text) throws Exception {
		for (Object v : views.getObject().values())
			if (((View) v).getParent() != null)
				((ViewGroup) ((View) v).getParent()).removeView((View) v);
		column.removeAllViews();
		ArrayDeque<Float> sizes = new ArrayDeque<Float>();
		ArrayDeque<Integer> colors = new ArrayDeque<Integer>();
		sizes.push(template.getTextSize() / ba.context.getResources().getDisplayMetrics().scaledDensity);
		colors.push(template.getCurrentTextColor());
		int bold = 0, gravity = Gravity.LEFT;
		LinearLayout line = newLine(gravity);
		Matcher m = TAG.matcher(text);
		int pos = 0;
		while (true) {
			boolean found = m.find();
			String run = text.substring(pos, found ? m.start() : text.length());
			String[] parts = run.split("\n", -1);
			for (int i = 0; i < parts.length; i++) {
				if (i > 0)
					line = newLine(gravity);
				if (parts[i].trim().length() > 0) {
					TextView t = new TextView(ba.context);
					t.setText(parts[i]);
					t.setTextSize(sizes.peek());
					t.setTextColor(colors.peek());
					t.setTypeface(null, bold > 0 ? Typeface.BOLD : Typeface.NORMAL);
					line.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
				}
			}
			if (!found)
				break;
			pos = m.end();
			boolean close = m.group(1).length() > 0;
			String tag = m.group(2).toLowerCase(), value = m.group(3), attrs = m.group(4);
			// Only these tags have an effect here; any other tag the pattern matches, such as [i]
			// or [u], is dropped silently, whereas the library renders it.
			if (tag.equals("textsize"))
				pop(sizes, close, value == null ? 0f : Float.parseFloat(value));
			else if (tag.equals("color"))
				pop(colors, close, close ? 0 : Color.parseColor(value));
			else if (tag.equals("b"))
				bold += close ? -1 : 1;
			else if (tag.equals("alignment")) {
				// Any value but center gives left, so [Alignment=right] is left-aligned here,
				// unlike the library, which aligns it right.
				gravity = close || !value.equalsIgnoreCase("center") ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL;
				if (!close)
					line.setGravity(gravity | Gravity.CENTER_VERTICAL);
			} else if (tag.equals("view")) {
				View v = (View) views.Get(value);
				if (v != null)
					line.addView(v);
			} else if (tag.equals("img")) {
				Matcher a = Pattern.compile("(\\w+)=([^\\s/]+)").matcher(attrs);
				String file = null;
				int width = 0;
				while (a.find()) {
					if (a.group(1).equalsIgnoreCase("FileName"))
						file = a.group(2);
					if (a.group(1).equalsIgnoreCase("width"))
						width = Common.DipToCurrent(Integer.parseInt(a.group(2)));
				}
				if (file != null && File.Exists(File.getDirAssets(), file)) {
					Bitmap b = Common.LoadBitmap(File.getDirAssets(), file).getObject();
					ImageView iv = new ImageView(ba.context);
					iv.setImageBitmap(b);
					int h = b == null || b.getWidth() == 0 ? width : width * b.getHeight() / b.getWidth();
					line.addView(iv, new LinearLayout.LayoutParams(width, h));
				}
			}
		}
		return "";
	}

	private static <T> void pop(ArrayDeque<T> stack, boolean close, T value) {
		if (close) {
			if (stack.size() > 1)
				stack.pop();
		} else
			stack.push(value);
	}

	private LinearLayout newLine(int gravity) {
		LinearLayout line = new LinearLayout(ba.context);
		line.setOrientation(LinearLayout.HORIZONTAL);
		line.setGravity(gravity | Gravity.CENTER_VERTICAL);
		column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return line;
	}
}
