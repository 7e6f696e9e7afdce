/*
 * Second screen on AdActivity: it wires the statuses button to MainActivity and the my-creation
 * button to MyCreationActivity. It builds a SplashAdAdapter over the inherited ads list, calls
 * listAds and hands each loaded feed to the adapter through showAds. Back does not close it but
 * starts ExitActivity.
 */
package com.weltevik.punjabivideostatus.splashexit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltevik.punjabivideostatus.MainActivity;
import com.weltevik.punjabivideostatus.MyCreationActivity;
import com.weltevik.punjabivideostatus.R;
import com.weltevik.punjabivideostatus.splashexit.adapter.SplashAdAdapter;
import com.weltevik.punjabivideostatus.splashexit.model.ExploreAppItem;

import java.util.ArrayList;

/**
 * Second splash screen: lists the promoted apps and opens the app's screens; back leads to the
 * exit screen.
 */
public class SplashActivity2 extends AdActivity {

    SplashAdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        findViewById(R.id.btn_statuses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity2.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity2.this, MyCreationActivity.class));
            }
        });
        // As in SplashActivity, the adapter is built over ads before listAds registers for
        // connectivity changes.
        adapter = new SplashAdAdapter(this, ads);
        listAds(adapter);
    }

    @Override
    void showAds(ArrayList<ExploreAppItem> loaded) {
        adapter.replaceAds(loaded);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays in the back stack beneath the
        // exit screen.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
