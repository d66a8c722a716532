/*
 * RecyclerView gets a holder built from the subclass's layout in onCreateViewHolder, then
 * onBindViewHolder passes the item at each position to convert. Every data change goes through
 * insert, remove or reset on the adapter's own list. Each of these is followed by the matching
 * notify call, so RecyclerView updates only the affected rows.
 */
package com.calnetro.energy.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one item layout: subclasses give the layout and fill each item in convert.
 * The adapter keeps its own copy of the data, changed through insert, remove and reset, each of
 * which tells the list what changed.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context mContext;
    protected final List<T> mDatas;
    /** Whether the list pages in more items at its end; kept as given. */
    protected final boolean mOpenLoadMore;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // A copy, so later changes to the caller's list don't reach the adapter; a null list
        // starts empty.
        mDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T data = mDatas.get(position);
        convert(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The live internal list, not a copy; changing it directly skips the notify calls, so
     * RecyclerView is not told of the change.
     */
    public List<T> getAllData() {
        return mDatas;
    }

    /** Adds the items at the end. */
    public void insert(List<T> datas) {
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /** Adds the items starting at the given position. */
    public void insert(List<T> datas, int position) {
        // position must lie in 0..size, else addAll throws IndexOutOfBoundsException; e.g.
        // inserting 2 items at 1 into a list of 3 gives 5 items.
        mDatas.addAll(position, datas);
        notifyItemRangeInserted(position, datas.size());
        // Rebinds every item from position to the end so convert sees the shifted positions; in
        // the example above, items 1 to 4.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /** Adds one item at the end. */
    public void insert(T data) {
        mDatas.add(data);
        notifyItemInserted(mDatas.size() - 1);
    }

    /** Removes the item at the given position; the items after it are bound again with their new positions. */
    public void remove(int position) {
        // Out-of-range positions are ignored rather than thrown.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // E.g. removing item 1 of 5 leaves 4 items, and items 1 to 3 are rebound.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /** Removes every item. */
    public void reset() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
