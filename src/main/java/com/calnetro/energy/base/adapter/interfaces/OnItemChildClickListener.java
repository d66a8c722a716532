package com.calnetro.energy.base.adapter.interfaces;

import com.calnetro.energy.base.adapter.ViewHolder;

/**
 * ListView和RecyclerView孩子控件的点击监听器
 */
public interface OnItemChildClickListener<T> {

    /**
     * 孩子控件点击回调
     *
     * @param holder   列表项ViewHolder
     * @param item     列表项数据
     * @param position 列表项位置
     */
    void onItemChildClick(ViewHolder holder, T item, int position);
}
