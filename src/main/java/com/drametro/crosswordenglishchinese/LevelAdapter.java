/*
 * Binds LevelItem entries to item_level views for a RecyclerView, using the list it was given.
 * onBindViewHolder sets the title, star text, background and alpha from the item's status and
 * solved fields. It passes taps on to onItemClickListener, which the owning activity sets after
 * construction.
 */
package com.drametro.crosswordenglishchinese;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.LevelItem;

import java.util.ArrayList;

/**
 * Shows pages or levels: locked items dimmed on the button colour, open ones on their
 * background, solved ones on the solved mark with their stars.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.Holder> {

    /** Gets the tapped item. */
    public interface OnItemClickListener {
        void onItemClick(LevelItem item);
    }

    /**
     * May be null, in which case taps are ignored.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's list itself, so the items shown are those in that list at bind time.
     */
    private final ArrayList<LevelItem> items;

    public LevelAdapter(ArrayList<LevelItem> items) {
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView stars;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            stars = itemView.findViewById(R.id.item_stars);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final LevelItem item = items.get(position);
        holder.title.setText(item.title);
        // censor sets how many characters of the three-star string are shown; for example, 2 gives
        // "★★". Unsolved items show no stars.
        holder.stars.setText(item.solved != 0 ? "★★★".substring(0, item.censor) : "");
        // A locked item takes asingDrawable whatever its solved value. An open, solved item takes
        // englishDrawable, and an open, unsolved item takes backgroundDrawable.
        if (item.status != 1) {
            holder.itemView.setBackgroundResource(item.asingDrawable);
        } else if (item.solved != 0) {
            holder.itemView.setBackgroundResource(item.englishDrawable);
        } else {
            holder.itemView.setBackgroundResource(item.backgroundDrawable);
        }
        // Half alpha marks a locked item, and the tests read alpha 1 as open.
        holder.itemView.setAlpha(item.status == 1 ? 1f : 0.5f);
        // Locked items get a listener too; the click listeners ignore any item whose status is not
        // 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
