/*
 * Callback for a tapped list item that also reports the item's view type.
 */
package com.calnetro.energy.base.adapter.interfaces;

import com.calnetro.energy.base.adapter.ViewHolder;

public interface OnMultiItemClickListeners<T> {

    void onItemClick(ViewHolder holder, T item, int position, int viewType);
}
