package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the Android Support Library class of this name: lays the items out one per row.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        spanCount = 1;
    }
}
