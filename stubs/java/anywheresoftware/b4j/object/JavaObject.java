// Stand-in for the JavaObject library (wraps any object and calls its methods by name through Java reflection), written from this app's calls.
package anywheresoftware.b4j.object;

import android.app.Service;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the current context: the service of a service module, else the activity shown. */
	public void InitializeContext(BA ba) {
		Object ctx = ba.context;
		if (!(ctx instanceof Service)) {
			try {
				ctx = Common.activityOf(ba);
			} catch (RuntimeException e) {
				// no activity shown: the module's own context
			}
		}
		setObject(ctx);
	}

	/** Wraps the class itself, so that RunMethod calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/**
	 * Calls the public method of that name whose parameters accept the arguments: exact types first, then
	 * with numbers widened (or, failing that, narrowed) and text turned into enum constants.
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null) args = new Object[0];
		Object o = getObject();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		for (int pass = 0; pass < 3; pass++) {
			for (Method m : cls.getMethods()) {
				if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
				Object[] a = convert(m.getParameterTypes(), args, pass);
				if (a == null) continue;
				m.setAccessible(true);
				return m.invoke(o instanceof Class ? null : o, a);
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convert(Class<?>[] types, Object[] args, int pass) {
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = box(types[i]);
			Object a = args[i];
			if (a == null ? !types[i].isPrimitive() : t.isInstance(a)) r[i] = a;
			else if (pass == 0) return null;
			else if (a instanceof Number && RANK.indexOf(t) >= 0 && (pass == 2 || RANK.indexOf(a.getClass()) <= RANK.indexOf(t))) {
				Number n = (Number) a;
				r[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue() : t == Float.class ? (Object) n.floatValue()
						: t == Double.class ? (Object) n.doubleValue() : t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
			} else if (a instanceof String && t.isEnum()) r[i] = Enum.valueOf((Class<Enum>) t, (String) a);
			else return null;
		}
		return r;
	}

	private static final java.util.List<Class<?>> RANK = java.util.Arrays.<Class<?>>asList(Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == float.class) return Float.class;
		if (c == double.class) return Double.class;
		if (c == boolean.class) return Boolean.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		return Character.class;
	}
}
