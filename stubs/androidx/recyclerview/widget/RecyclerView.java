package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX RecyclerView, which Maven Central does not serve. Only the members this
 * app calls: it lays out every item of its adapter at once, in rows as wide as the layout
 * manager's column count, and rebinds an item when the adapter reports it changed.
 */
public class RecyclerView extends LinearLayout {

    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        layoutManager = new LinearLayoutManager(context);
    }

    /**
     * Ignored here, unlike AndroidX.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layOut();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Null throws here, while AndroidX accepts null.
        adapter.recyclerView = this;
        layOut();
    }

    @SuppressWarnings("unchecked")
    private void layOut() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        LinearLayout row = null;
        // Binds every item at once and recycles none, unlike AndroidX, which binds only visible
        // ones.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            // The viewType is always 0 here, while AndroidX asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                // Rebinds at once, while AndroidX defers it to the next layout pass.
                recyclerView.rebind(position);
            }
        }
    }
}
