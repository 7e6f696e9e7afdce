/*
 * Tests the My Creation screen on files created with exact sizes in the app folder on
 * Robolectric's external storage. It also tests CreationAdapter's size text at each unit boundary.
 * The first test walks one screen through open, share, set-as and delete in that order. Each step
 * sees the rows as the previous step left them.
 */
package com.weltevik.punjabivideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * Creates or resizes the named file to exactly length bytes; the folder name must equal the
     * app_name string, since MyCreationActivity builds its path from it, and mkdirs does nothing
     * once the folder exists.
     */
    static File saved(String name, long length) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Punjabi Video Status");
        folder.mkdirs();
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    @Test
    public void theSavedVideosAreListedOpenedSharedSetAndDeleted() throws Exception {
        // The files exist before the screen starts, because onCreate lists the folder only once.
        File first = saved("a.mp4", 1024);
        File second = saved("b.mp4", 1536);
        MyCreationActivity screen = Robolectric.setupActivity(MyCreationActivity.class);
        // One row per path in sorted order: a.mp4 at 0, b.mp4 at 1.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.list)).getChildAt(0);

        assertEquals("Name  :  b.mp4", text(rows.getChildAt(1), R.id.txtTitle));
        // 1024 bytes stays in bytes while 1536 shows as 1.5 KiB, since 1536 / 1024 = 1.5 and the
        // unit changes only above 1024.
        assertEquals("Size  :  1024 B", text(rows.getChildAt(0), R.id.img_size));
        assertEquals("Size  :  1.5 KiB", text(rows.getChildAt(1), R.id.img_size));

        rows.getChildAt(0).findViewById(R.id.iv_creationimage).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.fromFile(first), opened.getData());

        rows.getChildAt(1).findViewById(R.id.imgShare).performClick();
        // Share goes through a chooser, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(Uri.fromFile(second), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        rows.getChildAt(1).findViewById(R.id.imgSetAS).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Set as", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(Uri.fromFile(second), setAs.getData());

        // Deleting row 0 removes a.mp4 from disk and from the list, leaving b.mp4 alone at index
        // 0.
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertFalse(first.exists());
        assertEquals(1, rows.getChildCount());
        // b.mp4 is deleted without telling the screen; after the refresh, a row whose file is gone
        // shows '-' as its size.
        second.delete();
        screen.adapter.notifyDataSetChanged();
        assertEquals("Size  :  -", text(rows.getChildAt(0), R.id.img_size));
    }

    @Test
    public void sizesChangeUnitOnlyPastEachBoundary() throws Exception {
        // formatFileSize is called directly, so no context or listener is supplied.
        CreationAdapter adapter = new CreationAdapter(null, null, new ArrayList<String>());
        // Each pair straddles a boundary: 1024 stays '1024 B' and 1025 / 1024 ≈ 1.001 shows as '1
        // KiB'; 1048576 = 1024 × 1024 stays '1024 KiB' and one byte more gives '1 MiB'.
        assertEquals("1024 B", adapter.formatFileSize(saved("kib", 1024)));
        assertEquals("1 KiB", adapter.formatFileSize(saved("kib1", 1025)));
        assertEquals("1024 KiB", adapter.formatFileSize(saved("mib", 1048576)));
        assertEquals("1 MiB", adapter.formatFileSize(saved("mib1", 1048577)));
    }
}
