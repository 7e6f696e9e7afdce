/*
 * Launcher screen on AdActivity: after its layout and start button it builds a SplashAdAdapter
 * over the inherited ads list and calls listAds, which registers for connectivity changes; loaded
 * feeds reach the adapter through showAds.
 */
package com.weltevik.punjabivideostatus.splashexit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.adapter.SplashAdAdapter;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import java.util.ArrayList;

/**
 * Launcher screen: lists the promoted apps and leads on to the second splash screen.
 */
public class SplashActivity extends AdActivity {

    SplashAdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity.this, SplashActivity2.class));
            }
        });
        // The adapter is built before listAds, because showAds uses it as soon as a load finishes.
        adapter = new SplashAdAdapter(this, ads);
        listAds(adapter);
    }

    @Override
    void showAds(ArrayList<ExploreAppItem> loaded) {
        adapter.replaceAds(loaded);
    }
}
