/*
 * Replacement for the animated-counter library class (outside code that can't be had): shows its
 * value as zero-padded digits, the first pair apart from the rest so that a colon fits between them.
 */
package com.talrovio.simulacroexamenpe;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class animatedcounter {
	private TextView label;
	private int digits = 4;
	private int value;

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		if (props.Get("Digits") != null)
			digits = (int) BA.ObjectToNumber(props.Get("Digits"));
		label = lbl.getObject();
		label.setGravity(Gravity.CENTER);
		((ViewGroup) base).addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		show();
		return "";
	}

	public String _setvalue(int newValue) {
		value = newValue;
		show();
		return "";
	}

	public int _getvalue() {
		return value;
	}

	private void show() {
		if (label == null)
			return;
		String s = String.format("%0" + digits + "d", value);
		label.setText(s.substring(0, 2) + "  " + s.substring(2));
	}
}
