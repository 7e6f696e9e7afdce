package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the Android Support Library class of this name: lays the items out in spanCount
 * columns.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
