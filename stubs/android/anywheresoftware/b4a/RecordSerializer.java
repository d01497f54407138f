/*
 * Serializer of the runtime's values (outside code that can't be had, written anew): numbers, text,
 * bytes, arrays, lists, maps, wrappers and the app's record types (their public fields by name). The
 * settings store and both ends of the remote-database link use it.
 */
package anywheresoftware.b4a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecordSerializer {
	private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6, BYTE = 7, SHORT = 8, BYTES = 9,
			ARRAY = 10, LIST = 11, MAP = 12, WRAPPER = 13, RECORD = 14;

	public static byte[] toBytes(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		write(out, o);
		out.flush();
		return bytes.toByteArray();
	}

	public static Object fromBytes(byte[] data) throws IOException {
		return read(new DataInputStream(new ByteArrayInputStream(data)));
	}

	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o == null)
			out.writeByte(NULL);
		else if (o instanceof String) {
			out.writeByte(STRING);
			byte[] b = ((String) o).getBytes("UTF-8");
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof Integer) {
			out.writeByte(INT);
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) o);
		} else if (o instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble((Double) o);
		} else if (o instanceof Float) {
			out.writeByte(FLOAT);
			out.writeFloat((Float) o);
		} else if (o instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Byte) {
			out.writeByte(BYTE);
			out.writeByte((Byte) o);
		} else if (o instanceof Short) {
			out.writeByte(SHORT);
			out.writeShort((Short) o);
		} else if (o instanceof byte[]) {
			out.writeByte(BYTES);
			out.writeInt(((byte[]) o).length);
			out.write((byte[]) o);
		} else if (o instanceof Object[]) {
			out.writeByte(ARRAY);
			out.writeInt(((Object[]) o).length);
			for (Object item : (Object[]) o)
				write(out, item);
		} else if (o instanceof java.util.List) {
			out.writeByte(LIST);
			out.writeInt(((java.util.List<?>) o).size());
			for (Object item : (java.util.List<?>) o)
				write(out, item);
		} else if (o instanceof java.util.Map) {
			out.writeByte(MAP);
			out.writeInt(((java.util.Map<?, ?>) o).size());
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (o instanceof AbsObjectWrapper) {
			out.writeByte(WRAPPER);
			out.writeUTF(o.getClass().getName());
			write(out, ((AbsObjectWrapper<?>) o).getObject());
		} else {
			out.writeByte(RECORD);
			out.writeUTF(o.getClass().getName());
			ArrayList<Field> fields = fields(o.getClass());
			out.writeInt(fields.size());
			try {
				for (Field f : fields) {
					out.writeUTF(f.getName());
					write(out, f.get(o));
				}
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
	}

	private static ArrayList<Field> fields(Class<?> cls) {
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field f : cls.getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				fields.add(f);
		return fields;
	}

	@SuppressWarnings("unchecked")
	private static Object read(DataInputStream in) throws IOException {
		int tag = in.readByte();
		switch (tag) {
			case NULL:
				return null;
			case STRING: {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				return new String(b, "UTF-8");
			}
			case INT:
				return in.readInt();
			case LONG:
				return in.readLong();
			case DOUBLE:
				return in.readDouble();
			case FLOAT:
				return in.readFloat();
			case BOOLEAN:
				return in.readBoolean();
			case BYTE:
				return in.readByte();
			case SHORT:
				return in.readShort();
			case BYTES: {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				return b;
			}
			case ARRAY: {
				Object[] a = new Object[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = read(in);
				return a;
			}
			case LIST: {
				int n = in.readInt();
				ArrayList<Object> l = new ArrayList<Object>(n);
				for (int i = 0; i < n; i++)
					l.add(read(in));
				return l;
			}
			case MAP: {
				int n = in.readInt();
				LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
				for (int i = 0; i < n; i++)
					m.put(read(in), read(in));
				return m;
			}
			case WRAPPER: {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) newInstance(in.readUTF());
				w.setObject(read(in));
				return w;
			}
			case RECORD: {
				Object o = newInstance(in.readUTF());
				int n = in.readInt();
				try {
					for (int i = 0; i < n; i++) {
						Field f = o.getClass().getField(in.readUTF());
						f.set(o, read(in));
					}
				} catch (ReflectiveOperationException e) {
					throw new IOException(e);
				}
				return o;
			}
			default:
				throw new IOException("Unknown value type: " + tag);
		}
	}

	private static Object newInstance(String className) throws IOException {
		try {
			return Class.forName(className, true, RecordSerializer.class.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}
}
