/*
 * Replacement for the BASIC runtime's keywords (outside code that can't be had), written from the
 * calls that the app makes. Dialogs, toasts, progress dialogs and activities are the real Android ones.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density stays 1 in this stub, unlike B4A, where it gives the device's scale; DipToCurrent
	 * here reads the display metrics instead.
	 */
	public static float Density = 1f;
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	public static anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
	public static File File = null;
	public static B4AApplication Application = null;
	private static final Random rnd = new Random();
	private static ProgressDialog progressDialog;
	static Throwable lastException;

	/** A resumable sub as a value that a WaitFor can wait on. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.post(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		}, Math.max(0, ms));
	}

	/** Starts the service module and calls its sub with the one argument, after the current event ends. */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
		BA.post(new Runnable() {
			public void run() {
				try {
					Class<?> cls = (Class<?>) component;
					BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
					for (Method m : cls.getMethods())
						if (m.getName().equalsIgnoreCase("_" + sub))
							m.invoke(null, arg);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, 0);
	}

	static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * metrics().density);
	}

	static View content(BA ba) {
		Context c = ba == null ? null : ba.context;
		return c instanceof Activity ? ((Activity) c).findViewById(android.R.id.content) : null;
	}

	/** The activity's width (or height) in pixels: its content view once laid out, else the screen. */
	static int activitySize(BA ba, boolean width) {
		View v = content(ba);
		int s = v == null ? 0 : width ? v.getWidth() : v.getHeight();
		return s > 0 ? s : width ? metrics().widthPixels : metrics().heightPixels;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, false));
	}

	/**
	 * Only Height and Scale are filled in this stub, while B4A also fills Width.
	 */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Height = metrics().heightPixels;
		lv.Scale = metrics().density;
		return lv;
	}

	/** Formats like the runtime: "" gives the plain text; "i.f" gives at least i integer and at most f decimal digits. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		String[] p = format.split("\\.");
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(java.util.Locale.US);
		nf.setMinimumIntegerDigits(Integer.parseInt(p[0]));
		nf.setMaximumFractionDigits(p.length > 1 ? Integer.parseInt(p[1]) : 0);
		return nf.format(BA.ObjectToNumber(value));
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return (int) (min + (long) (rnd.nextDouble() * ((long) max - min)));
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Abs(double a) {
		return Math.abs(a);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.setObject(new LinkedHashMap<Object, Object>());
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/**
	 * Only an Intent is accepted in this stub, while B4A's StartActivity also takes an activity
	 * module or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) intent;
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/**
	 * Shows a dialog whose buttons come as positive, cancel, negative (an empty text leaves a button
	 * out); the choice is raised on ba as msgbox_result, sent by the returned dialog.
	 */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		final AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(dialog[0], "msgbox_result", which);
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				ba.raiseEvent(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
			}
		});
		dialog[0] = b.show();
		return dialog[0];
	}

	/**
	 * Returns the exception kept by setLastException in this stub, not the one caught by the last
	 * Try block as in B4A.
	 */
	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(lastException);
		return e;
	}

	/** Keeps the exception that a failed asynchronous call reported, for LastException. */
	public static void setLastException(Throwable t) {
		lastException = t;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName);
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		if (bmp != null && maxWidth > 0 && maxHeight > 0 && (bmp.getWidth() > maxWidth || bmp.getHeight() > maxHeight)) {
			float s = Math.min((float) maxWidth / bmp.getWidth(), (float) maxHeight / bmp.getHeight());
			b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * s)), Math.max(1, (int) (bmp.getHeight() * s)), true));
		}
		return b;
	}
}
