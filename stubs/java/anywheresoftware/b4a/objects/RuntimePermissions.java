// Stand-in for the RuntimePermissions library (checks and requests dangerous permissions), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class RuntimePermissions {
	/**
	 * Raises activity_permissionresult(permission, true) when it is granted already; otherwise asks the
	 * user, and the activity's onRequestPermissionsResult raises the event with the answer.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
		else if (Common.activityOf(ba) != null) // a finished activity (no other shown) has no one to ask
			Common.activityOf(ba).requestPermissions(new String[] {permission}, 1);
	}
}
