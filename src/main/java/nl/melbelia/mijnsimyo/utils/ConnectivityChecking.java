/*
 * Static helpers that report whether Wi-Fi or mobile data is connected and open the system
 * wireless settings screen; both return false for a null context and catch every exception,
 * returning false then too.
 */
package nl.melbelia.mijnsimyo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class ConnectivityChecking {

    //return true if we have Internet
    public static boolean hasInternet(Context context) {
        boolean bConnected = false;

        try {
            if (context != null) {

                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) return false;

                // Any exception from these lookups or the state checks below is caught, leaving
                // the result false.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataActive = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


                // Either network being CONNECTED is enough; the empty else branch changes nothing,
                // so every other state, such as CONNECTING, also yields false.
                if (wifi.getState() == NetworkInfo.State.CONNECTED || dataActive.getState() == NetworkInfo.State.CONNECTED) {
                    //Device is connected

                    bConnected = true;
                } else if (wifi.getState() == NetworkInfo.State.DISCONNECTED || dataActive.getState() == NetworkInfo.State.DISCONNECTED) {
                    //Device is not connected

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bConnected;

    }

    //show Android settings to configure network
    public static boolean ShowSystemConnectionSettings(Context context) {

        boolean bRet = false;
        try {
            if (context != null) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity, such as the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                context.startActivity(intent);

                // True only means startActivity returned; if no activity handles the action, the
                // exception lands in the catch and false is returned.
                bRet = true;
            } else {
                bRet = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bRet;

    }

}
