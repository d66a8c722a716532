/*
 * Gives item-binding code cached access to child views, so a recycled holder searches its view
 * tree only once per id.
 */
package com.calnetro.energy.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list item, handed to the item click listeners in base.adapter.interfaces.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The item's child view with the given id (looked up once, then cached); null when the item has
     * no such view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing view isn't cached, so every later call with that id searches again.
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        // Unchecked cast; a wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T) view;
    }
}
