// Stand-in for the B4A runtime's ConcreteViewWrapper (a wrapper for any kind of View), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
