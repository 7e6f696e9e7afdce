/*
 * Checks for a network, then builds the address from the feed_url string and the feed name and
 * reads the whole body on a new background thread. It parses the body and calls the listener back
 * on the activity's UI thread. When offline it returns after showing the dialog, and no thread or
 * callback follows. A failed fetch or parse is only printed, and the listener is then not called.
 */
package com.weltevik.punjabivideostatus;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a JSON list from feed_url off the main thread for the listener; offline it shows the
 * No Internet dialog.
 */
public class FeedLoader {

    public interface Listener {
        void onFeedLoaded(JSONArray items) throws JSONException;
    }

    public static void load(final Activity activity, final String feedName, final Listener listener) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            NetworkUtils.showNoInternetDialog(activity);
            return;
        }
        // The feed name is appended with no separator added, so the resource value must already
        // end where the name begins.
        final String address = activity.getString(R.string.feed_url) + feedName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(address).openStream();
                    // With the \A delimiter, the input-start boundary, next() returns the whole
                    // stream as one token; an empty body makes next() throw, and the catch below
                    // takes it.
                    final String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    in.close();
                    // Parsing and the callback run on the UI thread, so the listener may update
                    // adapters and views directly.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onFeedLoaded(new JSONArray(text));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure to connect or read ends here, and the listener is not called.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
