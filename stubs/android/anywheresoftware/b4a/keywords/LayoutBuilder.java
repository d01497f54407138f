/*
 * Replacement for the BASIC runtime's layout loader (outside code that can't be had). A layout is
 * res/layout/<name lower-cased>.xml: views placed absolutely in dip, each named by its android:tag
 * ("name", or "name;Key=Value;..." for a custom view's designer properties). Loading binds every named
 * view to the loader's field _name (wrapped in the field's type, or built as the custom view class
 * that the field names), wires <name>_click, then runs designerscripts.LS_<name>.
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LayoutBuilder {
	private static double scaleRate = 0.3;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

		ViewWrapperAndAnchor(View v) {
			vw.setObject(v);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics m = metrics();
		return Math.sqrt((double) m.widthPixels * m.widthPixels + (double) m.heightPixels * m.heightPixels) / m.densityDpi;
	}

	public static boolean isPortrait() {
		return metrics().heightPixels >= metrics().widthPixels;
	}

	/** Grows (or shrinks) every view with the screen: 1 on a 320x480 dip screen, by the scale rate elsewhere. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = metrics();
		double diagonal = Math.hypot(m.widthPixels / m.density, m.heightPixels / m.density);
		// The screen is measured here by its diagonal in dip against that of 320x480. The designer
		// script's AutoScaleAll in B4A instead measures width plus height against 320dip + 430dip,
		// so the factors can differ on the same screen.
		double factor = 1 + scaleRate * (diagonal / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			p.leftMargin = (int) (p.leftMargin * factor);
			p.topMargin = (int) (p.topMargin * factor);
			p.width = scaled(p.width, factor);
			p.height = scaled(p.height, factor);
			view.setLayoutParams(p);
			if (view instanceof TextView)
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * factor));
		}
	}

	private static int scaled(int size, double factor) {
		return size < 0 ? size : (int) (size * factor);
	}

	public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		Context ctx = parent.getContext();
		String layout = name.toLowerCase(Locale.ROOT);
		int id = ctx.getResources().getIdentifier(layout, "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
		ArrayList<View> children = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			children.add(root.getChildAt(0));
			root.removeViewAt(0);
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, Object> custom = new HashMap<String, Object>();
		for (View child : children) {
			parent.addView(child);
			bind(child, ba, views, custom);
		}
		int width = ViewWrapper.width(parent), height = ViewWrapper.height(parent);
		HashMap<String, int[]> before = new HashMap<String, int[]>();
		for (String n : custom.keySet())
			before.put(n, new int[] {views.get(n).vw.getWidth(), views.get(n).vw.getHeight()});
		try {
			Class<?> script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + layout);
			Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
					int.class, int.class, float.class);
			general.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, width, height, metrics().density);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script keeps the places that it gives
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
		for (java.util.Map.Entry<String, Object> e : custom.entrySet()) {
			ConcreteViewWrapper vw = views.get(e.getKey()).vw;
			int[] b = before.get(e.getKey());
			if (b[0] != vw.getWidth() || b[1] != vw.getHeight())
				for (Method m : e.getValue().getClass().getMethods())
					if (m.getName().equals("_base_resize"))
						m.invoke(e.getValue(), (double) vw.getWidth(), (double) vw.getHeight());
		}
	}

	/** Whole numbers (also 0x colours) as Integer, other numbers as Double, the rest as text. */
	private static Object designerValue(String s) {
		try {
			return (int) (long) Long.decode(s);
		} catch (NumberFormatException e) {
			try {
				return Double.valueOf(s);
			} catch (NumberFormatException e2) {
				return s;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, final BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, HashMap<String, Object> custom) throws Exception {
		if (v.getTag() instanceof String) {
			String[] parts = ((String) v.getTag()).split(";");
			final String name = parts[0].toLowerCase(Locale.ROOT);
			views.put(name, new ViewWrapperAndAnchor(v));
			Object loader = ba.eventsTarget;
			Field f = null;
			for (Field c : loader.getClass().getFields())
				if (c.getName().equals("_" + name) || f == null && c.getName().equalsIgnoreCase(name))
					f = c;
			if (f != null) {
				Class<?> type = f.getType();
				Object value = type.newInstance();
				if (value instanceof AbsObjectWrapper) {
					((AbsObjectWrapper<Object>) value).setObject(v);
				} else {
					Map props = new Map();
					props.Initialize();
					for (int i = 1; i < parts.length; i++) {
						String[] kv = parts[i].split("=", 2);
						props.Put(kv[0], designerValue(kv[1]));
					}
					LabelWrapper label = new LabelWrapper();
					label.Initialize(ba, "");
					if (props.Get("TextColor") != null)
						label.setTextColor((Integer) props.Get("TextColor"));
					if (props.Get("TextSize") != null)
						label.getObject().setTextSize(Float.parseFloat(String.valueOf(props.Get("TextSize"))));
					type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(value, ba, loader, name);
					type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(value, v, label, props);
					custom.put(name, value);
				}
				f.set(loader, value);
			}
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, name + "_click");
					}
				});
			if (custom.containsKey(name))
				return;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views, custom);
	}
}
