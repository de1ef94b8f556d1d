/*
 * Listens for broadcasts and acts only on connectivity changes that arrive after FrameworkHelper
 * reports the framework loaded, logging the change and reading the active network's state.
 */
package com.alritra.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alritra.framework.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {

		// Any other broadcast action returns at once.
		if(!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
		{
			return;
		}

		if(!FrameworkHelper.isFrameworkLoaded())
		{
			Log.d("NetworkChangeReceiver", "network change: framework not loaded");
			return;
		}
		Log.d("NetworkChangeReceiver", "network change: framework loaded");
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// getActiveNetworkInfo is null when no network is active, so each read is guarded.
		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		if (netinfo != null) {
			netinfo.isConnected();
		}
		if (netinfo != null) {
			netinfo.getType();
		}
	}
}
