// Stand-in for the B4A Phone library's PhoneEvents: raises <event>_connectivitychanged on connectivity broadcasts.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	@SuppressWarnings("deprecation")
	public void Initialize(final BA ba, String eventName) {
		StopListening();
		final String event = eventName.toLowerCase(BA.cul) + "_connectivitychanged";
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				if (info == null)
					return;
				IntentWrapper wrapper = new IntentWrapper();
				wrapper.setObject(intent);
				ba.raiseEvent(this, event, info.getTypeName(), info.getState().toString(), wrapper);
			}
		};
		// Only connectivity broadcasts are registered; B4A's PhoneEvents also raises battery,
		// screen and other events.
		BA.applicationContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void StopListening() {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = null;
	}
}
