/*
 * Relays each broadcast it receives to the activity that created it by calling that activity's
 * onNetworkChanged. The context given to the constructor is the only state it keeps.
 */
package com.weltevik.punjabivideostatus.splashexit.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.weltevik.punjabivideostatus.splashexit.activities.ExitActivity;
import com.weltevik.punjabivideostatus.splashexit.activities.SplashActivity;
import com.weltevik.punjabivideostatus.splashexit.activities.SplashActivity2;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * Stays null when the no-argument constructor is used, so onReceive then matches no branch and
     * does nothing.
     */
    Context hostContext = null;

    public NetworkChangeReceiver() {
    }

    /**
     * The type of this context decides which activity's callback onReceive invokes. A context of
     * any other type is ignored.
     */
    public NetworkChangeReceiver(Context context) {
        this.hostContext = context;
    }

    // Forwards the connectivity change to whichever screen registered this receiver
    @Override
    public void onReceive(Context context, Intent intent) {
        // The incoming context and intent are not used. Only the stored host's type is tested, and
        // the first matching check wins.
        if (this.hostContext instanceof SplashActivity) {
            ((SplashActivity) this.hostContext).onNetworkChanged();
        } else if (this.hostContext instanceof ExitActivity) {
            ((ExitActivity) this.hostContext).onNetworkChanged();
        } else if (this.hostContext instanceof SplashActivity2) {
            ((SplashActivity2) this.hostContext).onNetworkChanged();
        }
    }
}
