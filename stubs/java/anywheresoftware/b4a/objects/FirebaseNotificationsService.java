// Stand-in for the FirebaseNotifications library; this app only creates a FirebaseMessageWrapper (no member is called).
package anywheresoftware.b4a.objects;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
	}
}
