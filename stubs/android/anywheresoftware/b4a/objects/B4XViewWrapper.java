/*
 * Replacement for the cross-platform view wrapper of the BASIC runtime (outside code that can't be
 * had): any Android view, with the members that the app calls.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	View view() {
		return (View) getObject();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout((ViewGroup) view(), layout, ba);
	}

	public void AddView(View v, int left, int top, int width, int height) {
		((ViewGroup) view()).addView(v, ViewWrapper.bounds(left, top, width, height));
	}

	public void setText(CharSequence text) {
		((TextView) view()).setText(text);
	}

	public void setTextColor(int color) {
		((TextView) view()).setTextColor(color);
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		view().animate().cancel();
		view().setAlpha(1f);
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over the given time. */
	public void SetVisibleAnimated(int durationMs, final boolean visible) {
		final View v = view();
		v.animate().cancel();
		if (visible) {
			v.setAlpha(0f);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1f).setDuration(durationMs);
		} else
			v.animate().alpha(0f).setDuration(durationMs).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
					v.setAlpha(1f);
				}
			});
	}

	/**
	 * durationMs is ignored and the view jumps to its new bounds at once, while
	 * B4XView.SetLayoutAnimated in B4A animates the change over that time.
	 */
	public void SetLayoutAnimated(int durationMs, int left, int top, int width, int height) {
		ViewWrapper.setBounds(view(), left, top, width, height);
	}

	public int getLeft() {
		return ViewWrapper.left(view());
	}

	public int getTop() {
		return ViewWrapper.top(view());
	}

	public int getWidth() {
		return ViewWrapper.width(view());
	}

	public int getHeight() {
		return ViewWrapper.height(view());
	}

	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		((TextView) view()).setGravity(v | h);
	}

	public void SetBitmap(Bitmap bitmap) {
		((ImageView) view()).setImageBitmap(bitmap);
	}

	/** The height of a scroll view's content panel. */
	public int getScrollViewContentHeight() {
		return ViewWrapper.height(((ScrollView) view()).getChildAt(0));
	}

	public void setScrollViewContentHeight(int height) {
		View inner = ((ScrollView) view()).getChildAt(0);
		ViewGroup.LayoutParams p = inner.getLayoutParams();
		p.height = height;
		inner.setLayoutParams(p);
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class XUI {
		/**
		 * eventName is ignored, so the panel raises no events under that name, unlike
		 * XUI.CreatePanel in B4A, which wires the panel's events to it.
		 */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper p = new B4XViewWrapper();
			p.setObject(new FrameLayout(ba.context));
			return p;
		}

		public static boolean getIsB4J() {
			return false;
		}

		/** As Common.Msgbox2Async; the returned dialog is the sender of msgbox_result. */
		public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
				CanvasWrapper.BitmapWrapper icon) {
			return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
		}

		public int PaintOrColorToColor(Object color) {
			return (int) (long) BA.ObjectToNumber(color);
		}
	}
}
