// Stand-in for the FirebaseNotifications library (the app's side of the push service), written from this app's calls.
// A topic subscription is this device's entry in the JVM-wide table the push stand-in (stubs/server) delivers through:
// a message for the topic starts the app's firebasemessaging service with it, where HandleIntent raises MessageArrived.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FirebaseNotificationsService {
	/** The JVM's table of subscribed topics: each delivers a message's data to its device. */
	public static final String SUBSCRIPTIONS = "fcm.subscriptions";

	@SuppressWarnings("unchecked")
	static Map<String, Consumer<Map<String, String>>> subscriptions() {
		return (Map<String, Consumer<Map<String, String>>>) System.getProperties().computeIfAbsent(SUBSCRIPTIONS, k -> new ConcurrentHashMap<>());
	}

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** Messages for the topic come to this app from now on: its firebasemessaging service is started with each one. */
		public void SubscribeToTopic(String topic) {
			subscriptions().put(topic, data -> BA.handler.post(() -> {
				Bundle b = new Bundle();
				for (Map.Entry<String, String> e : data.entrySet()) b.putString(e.getKey(), e.getValue());
				try {
					Class<?> c = Class.forName(BA.packageName + ".firebasemessaging");
					ServiceHelper.startService(c, new Intent(BA.applicationContext, c).putExtra("fcm_message", b));
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}));
		}

		/** True when the service was started with a message: MessageArrived is raised with it. */
		public boolean HandleIntent(Intent intent) {
			if (intent == null || !intent.hasExtra("fcm_message")) return false;
			RemoteMessageWrapper m = new RemoteMessageWrapper();
			m.setObject(intent.getBundleExtra("fcm_message"));
			ba.raiseEvent(null, eventName + "_messagearrived", m);
			return true;
		}
	}

	/** A received message: its data. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
		public anywheresoftware.b4a.objects.collections.Map GetData() {
			anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
			m.Initialize();
			for (String k : getObject().keySet()) m.Put(k, getObject().getString(k));
			return m;
		}
	}
}
