// Stand-in for the B4A JSON library's JSONParser and JSONGenerator (over Android's org.json), written from this app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.ObjectWrapper;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) { tokener = new JSONTokener(text); }

	/** Parses a JSON array: objects become maps (java.util.Map), arrays lists (java.util.List). */
	public List NextArray() throws JSONException {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), toJava(new JSONArray(tokener)));
	}

	public Map NextObject() throws JSONException {
		return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), toJava(new JSONObject(tokener)));
	}

	private static Object toJava(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toJava(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>(ja.length());
			for (int i = 0; i < ja.length(); i++) l.add(toJava(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private Object json;

		public void Initialize(Map map) throws JSONException { json = toJson(map.getObject()); }

		public void Initialize2(List list) throws JSONException { json = toJson(list.getObject()); }

		public String ToString() { return json.toString(); }

		private static Object toJson(Object o) throws JSONException {
			if (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObject();
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return jo;
			}
			if (o instanceof java.util.List) {
				JSONArray ja = new JSONArray();
				for (Object x : (java.util.List<?>) o) ja.put(toJson(x));
				return ja;
			}
			if (o instanceof Object[]) {
				JSONArray ja = new JSONArray();
				for (Object x : (Object[]) o) ja.put(toJson(x));
				return ja;
			}
			return o == null ? JSONObject.NULL : o;
		}
	}
}
