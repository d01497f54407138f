/*
 * Replacement for the image view library class (outside code that can't be had): an ImageView on its
 * base panel, with the designer properties BackgroundColor, CornersRadius, Round and ResizeMode.
 */
package com.talrovio.simulacroexamenpe;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
	public B4XViewWrapper _mbase = null;
	private BA ba;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_mbase = new B4XViewWrapper();
		_mbase.setObject(base);
		GradientDrawable background = new GradientDrawable();
		background.setColor((int) BA.ObjectToNumber(props.Get("BackgroundColor")));
		background.setCornerRadius(BA.ObjectToBoolean(props.Get("Round")) ? Math.min(_mbase.getWidth(), _mbase.getHeight()) / 2f
				: (float) BA.ObjectToNumber(props.Get("CornersRadius")));
		((ViewGroup) base).setBackground(background);
		ImageView iv = new ImageView(ba.context);
		String mode = String.valueOf(props.Get("ResizeMode"));
		// ResizeMode values other than FILL, FILL_NO_DISTORTIONS and NONE, such as the real view's
		// FILL_WIDTH and FILL_HEIGHT, all fall back to FIT_CENTER in this stub.
		iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP
				: mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
		((ViewGroup) base).addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}
}
