package android.support.v4.content;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the Android Support Library class of this name: a plain BroadcastReceiver, since
 * the app's receiver uses no wake lock.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
