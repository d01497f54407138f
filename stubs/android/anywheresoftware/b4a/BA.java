/*
 * Replacement for the BASIC runtime's core object (outside code that can't be had), written from the
 * calls that the app makes: events by name, resumable subs and their waits, and the value conversions.
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public HashMap<String, Method> htSubs;
	public BA processBA;
	public Context context;
	public Object service;
	/** The module or class instance whose subs this BA calls (null for a static module). */
	public final Object eventsTarget;
	public final String className;
	/** Waits registered with WaitFor on this BA: {event, resumable sub, sender filter}. */
	private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		if (parent != null) {
			this.context = parent.context;
			this.processBA = parent.processBA != null ? parent.processBA : parent;
		}
	}

	public BA(Context context, Object eventsTarget, Object unused, String packageName, String className) {
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.className = className;
		applicationContext = context.getApplicationContext();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	/** A sub that can wait: resume runs it from the step that state names; -1 means finished. */
	public abstract static class ResumableSub {
		public int state;
		BA waiterBA;
		ResumableSub waiter;
		boolean completed;
		Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Collects the class's subs (public methods named _x) under their lower-case names without the _. */
	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Hands the event to a WaitFor that waits for it, else calls the target's sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		final String ev = event.toLowerCase();
		final Object[] args = params == null ? new Object[0] : params;
		for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
			Object[] w = it.next();
			if (w[0].equals(ev) && (w[2] == null || unwrap(w[2]) == unwrap(sender) || unwrap(w[2]).equals(unwrap(sender)))) {
				it.remove();
				resumeLater(this, (ResumableSub) w[1], args, 0);
				return null;
			}
		}
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, args);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(ev);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + ev + " was not found.");
				return null;
			}
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	/** Runs r on the main thread after the given delay; never inside the caller. */
	public static void post(Runnable r, long delayMs) {
		new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
	}

	static void resumeLater(final BA ba, final ResumableSub rs, final Object[] result, long delayMs) {
		post(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, result);
				} catch (Exception e) {
					throw rethrow(e);
				}
			}
		}, delayMs);
	}

	/** Parks rs until event is raised on ba by sender (any sender when filter is null). */
	public void waitFor(String event, ResumableSub rs, Object filter) {
		Object target = unwrap(filter);
		String ev = event.toLowerCase();
		if (ev.equals("complete") && target instanceof ResumableSub) {
			ResumableSub sub = (ResumableSub) target;
			if (sub.completed)
				resumeLater(this, rs, new Object[] {sub.returnValue}, 0);
			else {
				sub.waiter = rs;
				sub.waiterBA = this;
			}
			return;
		}
		waiting.add(new Object[] {ev, rs, filter});
	}

	/** Ends rs with value and raises complete for the sub that waits on it, now or when it comes. */
	public static void returnFromResumableSub(ResumableSub rs, Object value) {
		rs.completed = true;
		rs.returnValue = value;
		if (rs.waiter != null) {
			ResumableSub w = rs.waiter;
			rs.waiter = null;
			resumeLater(rs.waiterBA, w, new Object[] {value}, 0);
		}
	}

	public void setActivityPaused(boolean paused) {
	}

	public Object runHook(String name, Object target, Object[] args) {
		return null;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String sub, String name) {
		return sub.equalsIgnoreCase(name);
	}

	/** Runs the callable off the main thread, then raises event on ba with its result (or errorResult). */
	public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult, final Callable<Object[]> callable) {
		new Thread(new Runnable() {
			public void run() {
				Object[] r;
				try {
					r = callable.call();
				} catch (Exception e) {
					LogInfo(String.valueOf(e));
					r = errorResult;
				}
				final Object[] result = r;
				post(new Runnable() {
					public void run() {
						ba.raiseEvent(sender, event, result);
					}
				}, 0);
			}
		}).start();
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		return new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> cls, Object o) {
		Number n = o instanceof Number ? (Number) o : Double.valueOf(ObjectToNumber(o));
		if (cls == byte.class || cls == Byte.class)
			return (T) Byte.valueOf(n.byteValue());
		if (cls == short.class || cls == Short.class)
			return (T) Short.valueOf(n.shortValue());
		if (cls == int.class || cls == Integer.class)
			return (T) Integer.valueOf(n.intValue());
		if (cls == long.class || cls == Long.class)
			return (T) Long.valueOf(n.longValue());
		if (cls == float.class || cls == Float.class)
			return (T) Float.valueOf(n.floatValue());
		return (T) Double.valueOf(n.doubleValue());
	}

	/** "[field=value, ...]" over the record's public fields. */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw rethrow(e);
			}
		}
		return sb.append(']').toString();
	}
}
