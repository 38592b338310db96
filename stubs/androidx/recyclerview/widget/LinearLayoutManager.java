package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX LinearLayoutManager (see RecyclerView here): one item a row.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        // Always a single column, while AndroidX can also scroll horizontally.
        super(1);
    }
}
