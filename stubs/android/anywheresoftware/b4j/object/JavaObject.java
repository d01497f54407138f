/*
 * Replacement for the BASIC runtime's JavaObject (outside code that can't be had): calls public
 * methods and reads public fields by name through reflection.
 */
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == a.length && fits(m.getParameterTypes(), a))
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	public Object GetField(String name) throws Exception {
		return getObject().getClass().getField(name).get(getObject());
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null ? t.isPrimitive() : !(t.isPrimitive() ? box(t).isInstance(args[i]) : t.isInstance(args[i])))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		return t == int.class ? Integer.class : t == float.class ? Float.class : t == boolean.class ? Boolean.class
				: t == long.class ? Long.class : t == double.class ? Double.class : t == byte.class ? Byte.class
				: t == short.class ? Short.class : Character.class;
	}
}
