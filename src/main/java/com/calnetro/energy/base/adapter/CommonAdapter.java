/*
 * Generic data-binding adapter that inflates one layout for every row. It binds each row by
 * setting that row's item from an internal list under the given variable id. setData copies a
 * caller's list into that internal list and refreshes all rows. The nested decoration adds right
 * and bottom spacing around items.
 */
package com.calnetro.energy.base.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends BaseRecyclerViewAdapter {
    private List<T> mData;
    private int layoutId;
    private int brId;

    public CommonAdapter(@LayoutRes int layoutId, int brId) {
        this.layoutId = layoutId;
        this.brId = brId;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layoutId; the binding is kept on the holder so
        // onBindViewHolder can reach it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent,false);
        BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // The superclass installs or clears key-drop filtering for this position before the item
        // is bound.
        super.onBindViewHolder(holder, position);
        holder.getBinding().setVariable(brId, mData.get(position));
        // Applies the new item immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous item's data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        // Items are copied, so later edits to the caller's list appear only after another setData
        // call.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so an item's id changes whenever it moves.
        return i;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpace;
        private final int verticalSpace;
        private boolean isShowLastSpace;

        public SpacesItemDecoration(int horizontalSpace, int verticalSpace, boolean isShowLastSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.isShowLastSpace = isShowLastSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // With 5 items, horizontalSpace 10, verticalSpace 8 and isShowLastSpace false,
            // positions 0 to 3 get right 10 and bottom 8 while position 4 gets right 1 and bottom
            // 8; with true, position 4 also gets right 10. Left and top are not set here.
            if (position == state.getItemCount() - 1 && !isShowLastSpace) {
                outRect.bottom = verticalSpace;
                outRect.right = 1;
            } else {
                outRect.right = horizontalSpace;
                outRect.bottom = verticalSpace;
            }

        }
    }
}
