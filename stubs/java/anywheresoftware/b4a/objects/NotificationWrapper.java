// Stand-in for the B4A runtime's NotificationWrapper (builds a status bar notification that opens an activity), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Context context;
	private CharSequence title = "", body = "";
	private Intent intent;
	private int icon;
	private boolean sound = true, vibrate = true, light = true;

	public void Initialize() {
		context = BA.applicationContext;
		icon = android.R.drawable.stat_notify_sync;
		title = body = "";
		intent = null;
		sound = vibrate = light = true;
	}

	/** The name of a drawable resource of the app. */
	public void setIcon(String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		if (id != 0) icon = id;
	}

	public void setSound(boolean on) { sound = on; }

	public void setVibrate(boolean on) { vibrate = on; }

	public void setLight(boolean on) { light = on; }

	/** Title, text and the activity (its Class) that a tap on the notification opens. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		this.title = title;
		this.body = body;
		intent = new Intent(context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}

	/** Shows the notification (a later one with the same id replaces it). */
	public void Notify(int id) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
	}

	/** The Notification, on a channel made for its sound and vibration settings. */
	public Notification getObject() {
		String channel = "b4a_" + sound + "_" + vibrate + "_" + light;
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel ch = new NotificationChannel(channel, "Notifications",
				sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
		if (!sound) ch.setSound(null, null);
		ch.enableVibration(vibrate);
		ch.enableLights(light);
		nm.createNotificationChannel(ch);
		Notification.Builder b = new Notification.Builder(context, channel).setSmallIcon(icon).setContentTitle(title).setContentText(body);
		if (intent != null) b.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		return b.build();
	}
}
