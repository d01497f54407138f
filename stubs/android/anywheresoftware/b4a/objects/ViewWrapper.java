/*
 * Replacement for the BASIC runtime's view wrapper base (outside code that can't be had). Views are
 * placed absolutely in their panel (FrameLayout margins), sizes in pixels, as the designer places them.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	static FrameLayout.LayoutParams params(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof FrameLayout.LayoutParams)
			return (FrameLayout.LayoutParams) p;
		FrameLayout.LayoutParams f = p == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				: p instanceof ViewGroup.MarginLayoutParams ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) p) : new FrameLayout.LayoutParams(p);
		f.gravity = Gravity.TOP | Gravity.LEFT;
		v.setLayoutParams(f);
		return f;
	}

	public static int left(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : v.getLeft();
	}

	public static int top(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : v.getTop();
	}

	public static int width(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p != null && p.width >= 0 ? p.width : v.getWidth();
	}

	public static int height(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p != null && p.height >= 0 ? p.height : v.getHeight();
	}

	public static void setBounds(View v, int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = params(v);
		p.leftMargin = left;
		p.topMargin = top;
		p.width = width;
		p.height = height;
		v.setLayoutParams(p);
	}

	public static FrameLayout.LayoutParams bounds(int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
		p.leftMargin = left;
		p.topMargin = top;
		return p;
	}

	public int getLeft() {
		return left(getObject());
	}

	public int getTop() {
		return top(getObject());
	}

	public int getWidth() {
		return width(getObject());
	}

	public int getHeight() {
		return height(getObject());
	}

	public void setLeft(int left) {
		FrameLayout.LayoutParams p = params(getObject());
		p.leftMargin = left;
		getObject().setLayoutParams(p);
	}

	public void setTop(int top) {
		FrameLayout.LayoutParams p = params(getObject());
		p.topMargin = top;
		getObject().setLayoutParams(p);
	}

	public void setWidth(int width) {
		FrameLayout.LayoutParams p = params(getObject());
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public void setHeight(int height) {
		FrameLayout.LayoutParams p = params(getObject());
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setBounds(getObject(), left, top, width, height);
	}

	public void SetLayoutAnimated(int durationMs, int left, int top, int width, int height) {
		// durationMs is ignored in this stub, so the new bounds take effect at once, whereas B4A's
		// SetLayoutAnimated moves the view to them over that many milliseconds.
		setBounds(getObject(), left, top, width, height);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}
}
