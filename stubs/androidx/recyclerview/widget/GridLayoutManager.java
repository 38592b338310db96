package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX GridLayoutManager (see RecyclerView here): a fixed number of columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager() {
        super(5);
    }
}
