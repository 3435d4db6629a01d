// Stand-in for the Reflection library (calls methods, constructors and fields by name through Java reflection), written from this app's calls.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	/** The object that RunMethod* call on. */
	public Object Target;

	/** A new instance of the class, by the constructor of the given parameter types. */
	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		Constructor<?> c = Class.forName(className).getConstructor(classes(types));
		c.setAccessible(true);
		return c.newInstance(convert(args, types));
	}

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target, Target.getClass(), method, new Object[0], new String[0]);
	}

	/** Calls the one-argument method; the argument is text converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return invoke(Target, Target.getClass(), method, new Object[] {arg}, new String[] {type});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return invoke(Target, Target.getClass(), method, new Object[] {arg1, arg2}, new String[] {type1, type2});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target, Target.getClass(), method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(null, Class.forName(className), method, args, types);
	}

	private static Object invoke(Object target, Class<?> cls, String name, Object[] args, String[] types) throws Exception {
		Method m = cls.getMethod(name, classes(types));
		m.setAccessible(true);
		return m.invoke(target, convert(args, types));
	}

	/** Type names: "java.lang.int" and the like for primitives, else a class name. */
	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] r = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < r.length; i++) {
			String t = types[i].startsWith("java.lang.") ? types[i].substring(10) : types[i];
			switch (t) {
				case "int": r[i] = int.class; break;
				case "long": r[i] = long.class; break;
				case "float": r[i] = float.class; break;
				case "double": r[i] = double.class; break;
				case "boolean": r[i] = boolean.class; break;
				case "short": r[i] = short.class; break;
				case "byte": r[i] = byte.class; break;
				case "char": r[i] = char.class; break;
				default: r[i] = Class.forName(types[i]);
			}
		}
		return r;
	}

	/** Text arguments for primitive parameters are parsed; everything else is passed as it is. */
	private static Object[] convert(Object[] args, String[] types) throws ClassNotFoundException {
		if (args == null) return new Object[0];
		Class<?>[] c = classes(types);
		Object[] r = args.clone();
		for (int i = 0; i < r.length; i++) {
			if (!(r[i] instanceof String) || !c[i].isPrimitive()) continue;
			String s = ((String) r[i]).trim();
			if (c[i] == boolean.class) r[i] = Boolean.parseBoolean(s);
			else if (c[i] == char.class) r[i] = s.charAt(0);
			else {
				double d = Double.parseDouble(s);
				if (c[i] == int.class) r[i] = (int) d;
				else if (c[i] == long.class) r[i] = (long) d;
				else if (c[i] == float.class) r[i] = (float) d;
				else if (c[i] == short.class) r[i] = (short) d;
				else if (c[i] == byte.class) r[i] = (byte) d;
				else r[i] = d;
			}
		}
		return r;
	}
}
