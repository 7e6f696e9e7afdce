package com.weltevik.punjabivideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.net.Socket;

/**
 * Test helper: runs the stand-in feed server (python3 http.server over stubs/feed) once per test
 * JVM, sets the device's networks, and starts screens as the system would.
 */
public class FeedServer {

    /**
     * Started once per test JVM and shared by every test. A shutdown hook ends it.
     */
    static Process server;

    static synchronized void start() throws Exception {
        if (server == null) {
            // This needs python3 on the PATH and stubs/feed under the working directory. Port 8765
            // must match the address the screens load from.
            server = new ProcessBuilder("python3", "-m", "http.server", "--bind", "127.0.0.1",
                    "--directory", "stubs/feed", "8765").start();
            // The anonymous class can read only a final local, not the static field.
            final Process started = server;
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    started.destroy();
                }
            }));
        }
        // Polls for up to 100 × 100 ms, about 10 s. Later calls check again, so a server that died
        // fails here.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the feed server did not start");
    }

    public static void setNetworks(boolean mobile, boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
    }

    static NetworkInfo network(int type, boolean up) {
        // The network is always reported as available. Only the state and whether it is connected
        // follow up.
        return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up);
    }

    /**
     * With the feed server up and the sticky connectivity broadcast sent, starts the screen; Glide's
     * singleton, which would outlive the test, is dropped.
     */
    public static <T extends Activity> T launch(Class<T> screen) throws Exception {
        start();
        // This clears Glide's static instance so that the next use builds one for this test's
        // application. It relies on the private field being named glide.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        // Sent before setup so that registering in listAds delivers it at once and starts the
        // first load.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Runs the main looper until the list has rows, 5 s at most, and returns them.
     */
    public static ViewGroup rows(Activity activity, int listId) throws InterruptedException {
        // The list's first child is taken as the row container. A list with no child makes the
        // next line throw.
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
        // After 100 × 50 ms with no rows, the empty container is returned, so the caller's
        // assertions fail.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }
}
