/*
 * Replacement for the floating-hint text field library class (outside code that can't be had): an
 * EditText that shows _hinttext after _update and raises <event>_textchanged(old, new).
 */
package com.talrovio.simulacroexamenpe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield {
	public String _hinttext = "";
	private BA ba;
	private String eventName;
	private EditText field;

	/**
	 * callback is ignored in this stub: events go through ba, not to the callback object as in the
	 * real field.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		return "";
	}

	/**
	 * props is not read in this stub, so no designer hint applies; the hint shows only after
	 * _hinttext is set and _update runs.
	 */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		field = new EditText(ba.context);
		field.setSingleLine(true);
		field.setTextColor(lbl.getObject().getCurrentTextColor());
		((ViewGroup) base).addView(field, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		field.addTextChangedListener(new TextWatcher() {
			String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(b4xfloattextfield.this, eventName + "_textchanged", old, s.toString());
			}
		});
		return "";
	}

	public String _update() {
		field.setHint(_hinttext);
		return "";
	}
}
