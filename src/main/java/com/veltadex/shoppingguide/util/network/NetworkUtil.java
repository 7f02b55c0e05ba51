package com.veltadex.shoppingguide.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltadex.shoppingguide.GuideApplication;

/**
 * The device's network.
 */
public class NetworkUtil {

    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) GuideApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Returns false when there is no active network, when the network is not connected, or
        // when it is a type other than Wi-Fi.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
