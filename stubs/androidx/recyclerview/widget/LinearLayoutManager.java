package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX LinearLayoutManager (see RecyclerView here): one item a row.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager() {
        super(1);
    }
}
