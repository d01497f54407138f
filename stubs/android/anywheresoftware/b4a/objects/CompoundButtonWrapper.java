/*
 * Replacement for the BASIC runtime's check box and radio button wrappers (outside code that can't be had).
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/**
	 * Radio buttons are grouped by the panel (a FrameLayout) that holds them: checking one unchecks
	 * the others of that panel, also those in the rows (other view groups) that a view lays out in it.
	 */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		public void Initialize(BA ba, String eventName) {
			setObject(new RadioButton(ba.context));
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ViewParent panel = button.getParent();
					while (panel instanceof ViewGroup && !(panel instanceof FrameLayout))
						panel = panel.getParent();
					if (checked && panel instanceof FrameLayout)
						uncheckOthers((ViewGroup) panel, button);
				}
			});
		}

		private static void uncheckOthers(ViewGroup group, View checked) {
			for (int i = 0; i < group.getChildCount(); i++) {
				View v = group.getChildAt(i);
				if (v instanceof RadioButton && v != checked)
					((RadioButton) v).setChecked(false);
				else if (v instanceof ViewGroup && !(v instanceof FrameLayout))
					uncheckOthers((ViewGroup) v, checked);
			}
		}
	}
}
