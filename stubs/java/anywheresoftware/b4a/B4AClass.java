// Stand-in for the B4A runtime's B4AClass (the base of class modules, which keep their BA in ba), written from this app's calls.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		/** The BA of the activity the class runs in (for dialogs), else the class's own BA. */
		public BA getActivityBA() {
			if (ba.activity != null) return ba;
			BA p = ba.processBA != null ? ba.processBA : ba;
			BA a = p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
			return a != null ? a : ba;
		}
	}
}
