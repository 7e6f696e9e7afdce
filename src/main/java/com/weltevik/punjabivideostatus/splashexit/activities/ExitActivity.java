/*
 * Exit screen on AdActivity: it sets its layout and wires the exit button, then builds an
 * ExitAdAdapter over the inherited ads list and calls listAds; each loaded feed reaches the
 * adapter through showAds.
 */
package com.weltevik.punjabivideostatus.splashexit.activities;

import android.os.Bundle;
import android.view.View;

import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.adapter.ExitAdAdapter;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import java.util.ArrayList;

/**
 * Exit screen: lists the promoted apps, and its Exit button closes the app.
 */
public class ExitActivity extends AdActivity {

    ExitAdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so the app's screens close together.
                finishAffinity();
            }
        });
        adapter = new ExitAdAdapter(this, ads);
        listAds(adapter);
    }

    @Override
    void showAds(ArrayList<ExploreAppItem> loaded) {
        adapter.replaceAds(loaded);
    }
}
