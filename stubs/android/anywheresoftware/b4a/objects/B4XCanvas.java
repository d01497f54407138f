/*
 * Replacement for the cross-platform canvas of the BASIC runtime (outside code that can't be had):
 * draws into a bitmap shown as the view's background.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;

	public void Initialize(B4XViewWrapper target) {
		view = (View) target.getObject();
		Resize(ViewWrapper.width(view), ViewWrapper.height(view));
	}

	public void Resize(float width, float height) {
		bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public RectF getTargetRect() {
		return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void ClearRect(RectF rect) {
		canvas.save();
		canvas.clipRect(rect);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.restore();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public void Invalidate() {
		view.invalidate();
	}

	public static class B4XPath {
		final Path path = new Path();

		/** A pie slice: from the centre along the arc and back. */
		public B4XPath InitializeArc(float cx, float cy, float radius, float startAngle, float sweepAngle) {
			path.reset();
			path.moveTo(cx, cy);
			path.arcTo(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), startAngle, sweepAngle);
			path.close();
			return this;
		}
	}
}
