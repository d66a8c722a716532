package com.calnetro.energy.base.adapter.interfaces;

import com.calnetro.energy.base.adapter.ViewHolder;

/**
 * ListView和RecyclerView列表项的长按监听器
 */
public interface OnItemLongClickListener<T> {

    /**
     * 列表项长按回调
     *
     * @param holder   列表项ViewHolder
     * @param item     列表项数据
     * @param position 列表项位置
     */
    void onItemLongClick(ViewHolder holder, T item, int position);
}
