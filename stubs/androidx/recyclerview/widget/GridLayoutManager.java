package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX GridLayoutManager (see RecyclerView here): a fixed number of columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // A span count below 1 is accepted here, while AndroidX throws.
        super(spanCount);
    }
}
