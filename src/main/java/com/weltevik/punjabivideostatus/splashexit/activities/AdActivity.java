/*
 * Base of the splash and exit screens. A subclass sets its layout, builds its adapter over the
 * shared ads list and calls listAds, which sets up ad_list and registers a NetworkChangeReceiver
 * for connectivity broadcasts. onNetworkChanged fetches apps.json through FeedLoader, turns each
 * object into an ExploreAppItem and passes the new list to the subclass's showAds. listAds must
 * run in onCreate, because onDestroy unregisters the receiver it stored.
 */
package com.weltevik.punjabivideostatus.splashexit.activities;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltevik.punjabivideostatus.FeedLoader;
import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;
import com.weltevik.punjabivideostatus.splashexit.receiver.NetworkChangeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Screen that lists the promoted apps of the ad feed and loads them again on every connectivity
 * change, the sticky one delivered at registration included.
 */
public abstract class AdActivity extends Activity {

    /**
     * Given to the subclass adapters at construction; each load builds a new list and delivers it
     * through showAds instead of filling this one.
     */
    ArrayList<ExploreAppItem> ads = new ArrayList<ExploreAppItem>();
    NetworkChangeReceiver receiver;

    /**
     * Called on the UI thread with the freshly parsed list, once for each load that parses
     * completely.
     */
    abstract void showAds(ArrayList<ExploreAppItem> loaded);

    void listAds(RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(R.id.ad_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        receiver = new NetworkChangeReceiver(this);
        // The list and its adapter are in place before registering, so a load started by the
        // receiver has somewhere to land.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Each call starts its own fetch; when offline it only shows the dialog, and when several run,
     * each one's showAds replaces the list in turn.
     */
    public void onNetworkChanged() {
        FeedLoader.load(this, "apps.json", new FeedLoader.Listener() {
            @Override
            public void onFeedLoaded(JSONArray items) throws JSONException {
                ArrayList<ExploreAppItem> loaded = new ArrayList<ExploreAppItem>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject json = items.getJSONObject(i);
                    ExploreAppItem item = new ExploreAppItem();
                    // A missing appName, iconUrl or appLink throws JSONException, and showAds is
                    // skipped for the whole load.
                    item.setAppName(json.getString("appName"));
                    item.setIconUrl(json.getString("iconUrl"));
                    item.setAppLink(json.getString("appLink"));
                    loaded.add(item);
                }
                showAds(loaded);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in listAds, so broadcasts stop reaching a destroyed
        // activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
