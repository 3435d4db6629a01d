// Stand-in for the B4A runtime's List (a wrapper over java.util.ArrayList), written from this app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() { setObject(new ArrayList<Object>()); }

	/** Wraps the other list's items (the same underlying list, no copy). */
	public void Initialize2(List other) { setObject(other.getObject()); }

	public void Add(Object item) { getObject().add(item); }

	public void AddAll(List other) { getObject().addAll(other.getObject()); }

	public void AddAll(Collection<?> items) { getObject().addAll(items); }

	public void Clear() { getObject().clear(); }

	public Object Get(int index) { return getObject().get(index); }

	public void Set(int index, Object item) { getObject().set(index, item); }

	public void RemoveAt(int index) { getObject().remove(index); }

	public int getSize() { return getObject().size(); }
}
