// Stand-in for the B4A Phone library's PhoneEvents (system broadcasts raised as events), written from this app's calls.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	/** Listens for connectivity changes: <event>_connectivitychanged(networkType, state, intent). */
	@SuppressWarnings("deprecation")
	public void Initialize(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul) + "_connectivitychanged";
		if (receiver != null) BA.applicationContext.unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				NetworkInfo ni = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				String type = ni == null ? "" : ni.getTypeName();
				String state = ni == null ? "DISCONNECTED" : ni.getState().name();
				ba.raiseEvent(null, ev, type, state, AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
			}
		};
		// Only the connectivity broadcast is registered here, unlike the B4A Phone library's
		// PhoneEvents, which also raises events for other system broadcasts such as battery and
		// screen changes.
		BA.applicationContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
	}
}
