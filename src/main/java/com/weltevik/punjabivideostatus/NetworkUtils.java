/*
 * Checks whether a mobile or Wi-Fi connection is up or coming up, and offers a dialog that sends
 * the user to system settings. isNetworkAvailable reads each transport's NetworkInfo.State through
 * state(). state() turns a transport the device lacks into DISCONNECTED, so the checks never meet
 * null.
 */
package com.weltevik.punjabivideostatus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class NetworkUtils {

    /**
     * Returns true when mobile is CONNECTED or CONNECTING, or Wi-Fi is CONNECTED or CONNECTING.
     * Every other mix of states, including both transports missing, returns false. Example: Wi-Fi
     * DISCONNECTED with mobile CONNECTING gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        Boolean isAvailable = false;
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (state(conMgr, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                state(conMgr, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                state(conMgr, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING) {
            isAvailable = true;
        } else if (state(conMgr, ConnectivityManager.TYPE_WIFI) ==
                NetworkInfo.State.CONNECTED) {
            isAvailable = true;
        } else if (state(conMgr, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.DISCONNECTED || state(conMgr, ConnectivityManager.TYPE_WIFI) ==
                NetworkInfo.State.DISCONNECTED) {
            isAvailable = false;
        }
        return isAvailable;
    }

    // A type the device lacks (mobile on a Wi-Fi tablet) counts as disconnected.
    static NetworkInfo.State state(ConnectivityManager conMgr, int type) {
        NetworkInfo info = conMgr.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }


    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick a button.
     * "Open Setting" launches the general settings screen and "No" just closes the dialog.
     */
    public static void showNoInternetDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("No Internet Connection");
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("It looks like your Internet connection is off. Please turn it on and try again");
        alertDialog.setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }


}
