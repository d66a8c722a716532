package com.calnetro.energy.base.adapter.interfaces;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {

    /**
     * 加载更多回调
     *
     * @param isSuccess 是否加载成功
     */
    void onLoadMore(boolean isSuccess);
}
