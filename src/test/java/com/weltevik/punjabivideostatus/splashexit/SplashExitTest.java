/*
 * Tests the splash and exit screens against the local feed server. It covers network detection by
 * connection type, the ad rows and their links, the offline dialog and the reload on a
 * connectivity broadcast. It also checks the exit rows' backgrounds and the navigation between
 * screens. Screens start through FeedServer.launch, which sends the sticky connectivity broadcast
 * first, so the first load begins as soon as the screen registers its receiver.
 */
package com.weltevik.punjabivideostatus.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltevik.punjabivideostatus.FeedServer;
import com.weltevik.punjabivideostatus.MainActivity;
import com.weltevik.punjabivideostatus.MyCreationActivity;
import com.weltevik.punjabivideostatus.NetworkUtils;
import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.activities.ExitActivity;
import com.weltevik.punjabivideostatus.splashexit.activities.SplashActivity;
import com.weltevik.punjabivideostatus.splashexit.activities.SplashActivity2;
import com.weltevik.punjabivideostatus.splashexit.adapter.SplashAdAdapter;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {

    @Test
    public void networkIsAvailableWithMobileOrWifiAndNotWithNeither() {
        // Mobile up with WiFi down counts as online, and the next pair checks the reverse.
        FeedServer.setNetworks(true, false);
        assertTrue(NetworkUtils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
        FeedServer.setNetworks(false, true);
        assertTrue(NetworkUtils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
        // With no mobile NetworkInfo at all, the null entry must not fail the check, and WiFi,
        // still up from the line before, keeps the answer true.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(NetworkUtils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
        // Both networks down gives false, the case in which FeedLoader shows the No Internet
        // dialog.
        FeedServer.setNetworks(false, false);
        assertFalse(NetworkUtils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void splashListsTheFeedAppsWithIconsAndATapOpensTheLink() throws Exception {
        SplashActivity splash = FeedServer.launch(SplashActivity.class);
        ViewGroup rows = FeedServer.rows(splash, R.id.ad_list);

        // The served apps.json has four entries, so there are four rows in feed order, and child 3
        // carries the fourth appName.
        assertEquals(4, rows.getChildCount());
        assertEquals("Bhangra Videos", ((TextView) rows.getChildAt(3).findViewById(R.id.txt_explore_app_name)).getText());
        ImageView icon = (ImageView) rows.getChildAt(0).findViewById(R.id.img_explore_app_icon);
        // The icon loads asynchronously; the loop idles the main looper every 50 ms up to 100
        // times, 5 s at most, until the placeholder gives way to a TransitionDrawable.
        for (int i = 0; i < 100 && !(icon.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the fetched icon replaces the placeholder", icon.getDrawable() instanceof TransitionDrawable);
        // Tapping a row opens that entry's appLink with ACTION_VIEW; row 1 is the second entry.
        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.photoframes", opened.getDataString());
    }

    @Test
    public void replaceAdsKeepsTheSharedList() {
        // replaceAds is handed the very list the adapter already holds and must still keep its one
        // item afterwards.
        ArrayList<ExploreAppItem> shared = new ArrayList<ExploreAppItem>();
        shared.add(new ExploreAppItem());
        SplashAdAdapter adapter = new SplashAdAdapter(RuntimeEnvironment.getApplication(), shared);
        adapter.replaceAds(shared);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aTapWithNoAppToOpenTheLinkToasts() throws Exception {
        SplashActivity splash = FeedServer.launch(SplashActivity.class);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, and the tap then shows a toast instead of opening the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FeedServer.rows(splash, R.id.ad_list).getChildAt(0).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheDialogOpensSettingsAndABroadcastReloads() throws Exception {
        // Both networks are down before launch, so the load triggered by the sticky broadcast
        // shows the No Internet dialog instead of fetching.
        FeedServer.setNetworks(false, false);
        SplashActivity splash = FeedServer.launch(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog delivers button clicks through a handler message, so the main looper is idled
        // before checking that settings were opened.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        FeedServer.setNetworks(true, false);
        // With mobile up, a new connectivity broadcast makes the screen load again, and the four
        // rows arrive.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(4, FeedServer.rows(splash, R.id.ad_list).getChildCount());
    }

    @Test
    public void exitRowsCarryShadowsAndTheirButtonsOpenTheLink() throws Exception {
        ExitActivity exit = FeedServer.launch(ExitActivity.class);
        ViewGroup rows = FeedServer.rows(exit, R.id.ad_list);

        // The first three rows use ad_shadow_4, 5 and 6 in order; getCreatedFromResId reports the
        // drawable resource each background was made from.
        int[] shadows = {R.drawable.ad_shadow_4, R.drawable.ad_shadow_5, R.drawable.ad_shadow_6};
        for (int i = 0; i < shadows.length; i++) {
            assertEquals(shadows[i], shadowOf(rows.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        // On the exit screen the link opens from each row's btn, not from the row; row 3 is the
        // fourth app.
        rows.getChildAt(3).findViewById(R.id.btn).performClick();
        assertEquals("market://details?id=com.example.bhangra", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void buttonsAndBackLeadOnAndExitCloses() throws Exception {
        SplashActivity splash = FeedServer.launch(SplashActivity.class);
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(SplashActivity2.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Each screen is launched directly, because Robolectric only records a started intent and
        // does not start the activity.
        SplashActivity2 second = FeedServer.launch(SplashActivity2.class);
        second.findViewById(R.id.btn_statuses).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Back starts the exit screen instead of finishing this one.
        second.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        ExitActivity exit = FeedServer.launch(ExitActivity.class);
        exit.findViewById(R.id.btn_exit).performClick();
        // finishAffinity marks the exit screen as finishing.
        assertTrue(exit.isFinishing());
    }
}
