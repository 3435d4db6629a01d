// Stand-in for the B4A runtime's Map (a wrapper over java.util.LinkedHashMap), written from this app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }

	public void Put(Object key, Object value) { getObject().put(key, value); }

	/** The value of the key, null when it is missing. */
	public Object Get(Object key) { return getObject().get(key); }

	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
}
