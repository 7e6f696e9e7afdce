/*
 * Shows the statuses feed in a two-column grid. onCreate builds the adapter over the statuses list
 * and then asks FeedLoader for statuses.json. The callback appends one StatusItem per JSON object
 * and refreshes the adapter. Taps come back as a position through onItemClicked, which indexes the
 * same list, so list order and row order must stay in step.
 */
package com.weltevik.punjabivideostatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Statuses screen: a two-column grid of the status feed; a tap plays that status's video.
 */
public class MainActivity extends Activity implements StatusAdapter.OnItemClickListener {

    /**
     * Passed to the adapter, appended to by the feed callback, and indexed by onItemClicked.
     */
    ArrayList<StatusItem> statuses = new ArrayList<StatusItem>();
    StatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adapter = new StatusAdapter(this, statuses, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        // The adapter is created before the load starts, since the callback ends by notifying it.
        FeedLoader.load(this, "statuses.json", new FeedLoader.Listener() {
            @Override
            public void onFeedLoaded(JSONArray items) throws JSONException {
                // A missing title, thumbnail, videoUrl or hidden key throws JSONException, which
                // FeedLoader prints; items already appended then stay in the list without a
                // refresh.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject json = items.getJSONObject(i);
                    StatusItem item = new StatusItem();
                    item.setTitle(json.getString("title"));
                    item.setThumbnail(json.getString("thumbnail"));
                    item.setVideoUrl(json.getString("videoUrl"));
                    // Hidden items are kept in the list, not skipped, so each position still
                    // matches the feed's order.
                    item.setHidden(json.getBoolean("hidden"));
                    statuses.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClicked(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(statuses.get(position).getVideoUrl()), "video/*");
        startActivity(intent);
    }
}
