/*
 * Reports whether the device has a connected Wi-Fi or mobile network, using the per-type
 * NetworkInfo queries of ConnectivityManager.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtils {
    public static boolean isConnected(final Context context)
    {
        final ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either network type can come back null, for example on a device with no such radio, so
        // each is null-checked before asking if it is connected.
        if ((wifi!=null && wifi.isConnected()) || (mobile!=null && mobile.isConnected()))
        {
            return true;
        }
        return  false;
    }
}
