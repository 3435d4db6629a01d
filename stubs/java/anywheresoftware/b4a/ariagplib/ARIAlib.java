// Stand-in for the ARIAlib library (device helpers; here the internet connection test), written from this app's calls.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {
	/** True when the device has a connected network. */
	@SuppressWarnings("deprecation")
	public boolean TestInterntConnection() {
		NetworkInfo ni = ((ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}
}
