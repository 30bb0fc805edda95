/*
 * Finds an item view's children by id on first request and caches them per holder, so later binds
 * skip findViewById.
 */
package com.dorlalio.kfpt.base_ui;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that looks views up by id once and caches them.
 */
public class BaseRecylerViewHolder extends RecyclerView.ViewHolder {

    /**
     * SparseArray maps int ids to views without boxing the keys.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result is also cached, but get returns null for it, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }
}
