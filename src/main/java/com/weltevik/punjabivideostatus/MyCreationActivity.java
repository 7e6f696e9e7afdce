/*
 * Lists the files in a folder named by the app_name string under external storage, sorted, as
 * absolute paths for a CreationAdapter. The adapter calls back with a row position for share,
 * delete and set-as. Each action resolves that position against the paths list. The folder is read
 * once in onCreate, so files added later appear only when the screen is created again.
 */
package com.weltevik.punjabivideostatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My Creation: lists the files in the app's folder on external storage, by name; each can be
 * opened, shared, deleted or handed to a "Set as" chooser.
 */
public class MyCreationActivity extends Activity implements CreationAdapter.ActionListener {

    ArrayList<String> paths = new ArrayList<String>();
    CreationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // listFiles gives null when the folder is missing or unreadable, and the list then stays
        // empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Files compare by path name, so a.mp4 sorts before b.mp4.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        adapter = new CreationAdapter(this, this, paths);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onShare(int pos) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(paths.get(pos))));
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onDelete(int pos) {
        // The row is removed whatever delete() returns.
        new File(paths.get(pos)).delete();
        // remove(int) takes the index and shifts later paths down by one, so positions match the
        // rows again after the refresh.
        paths.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetAsWallpaper(int pos) {
        // ACTION_ATTACH_DATA offers the file to apps that accept attached data, under a chooser
        // titled Set as.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.fromFile(new File(paths.get(pos))), "video/*");
        startActivity(Intent.createChooser(intent, "Set as"));
    }
}
