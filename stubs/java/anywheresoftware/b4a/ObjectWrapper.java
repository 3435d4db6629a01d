// Stand-in for the B4A runtime's ObjectWrapper (a wrapper that holds one underlying object), written from this app's calls.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
