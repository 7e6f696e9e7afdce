/*
 * Launches MainActivity against the local feed server and checks the grid's columns, a hidden card
 * and the intent a tap sends.
 */
package com.weltevik.punjabivideostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theGridShowsTheStatusesHidesTheHiddenOneAndATapPlaysTheVideo() throws Exception {
        MainActivity main = FeedServer.launch(MainActivity.class);
        ViewGroup cards = FeedServer.rows(main, R.id.list);

        assertEquals(2, ((GridLayout) cards).getColumnCount());
        // Rows follow feed order, so child 3 is the fourth entry of statuses.json as served.
        assertEquals("Vaisakhi", ((TextView) cards.getChildAt(3).findViewById(R.id.tvName)).getText());
        // The hidden third entry keeps its slot with GONE visibility rather than being dropped, so
        // the later indices do not shift.
        assertEquals(View.GONE, cards.getChildAt(2).getVisibility());
        cards.getChildAt(1).performClick();
        Intent played = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        // The second card's videoUrl is played exactly as the feed gives it.
        assertEquals("http://127.0.0.1:8765/bhangra.mp4", played.getDataString());
        assertEquals("video/*", played.getType());
    }
}
