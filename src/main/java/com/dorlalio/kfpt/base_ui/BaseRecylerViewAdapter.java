package com.dorlalio.kfpt.base_ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list set with setDatas; subclasses create and bind the holders.
 */
public abstract class BaseRecylerViewAdapter<T, VH extends BaseRecylerViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> datas = new ArrayList<>();

    /**
     * Uses the list itself (not a copy): later changes to it show after notifyDataSetChanged.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindMyViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract VH onCreateMyViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(VH holder, int position);
}
