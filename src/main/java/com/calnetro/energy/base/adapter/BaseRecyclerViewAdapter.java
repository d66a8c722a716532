/*
 * Base RecyclerView adapter that routes each item view's click, long-click, focus and key events
 * to optional adapter-level listeners, passing the item position, and can swallow chosen key codes
 * at chosen positions. The inner holder registers itself as all four listeners on its view when it
 * is constructed. It reads the adapter's listener fields only when an event fires, so listeners
 * set later still take effect. Binding swaps in a filtering key listener for positions registered
 * through addDropKeyEventIn and restores the holder elsewhere; subclasses must call
 * super.onBindViewHolder for that filtering to apply.
 */
package com.calnetro.energy.base.adapter;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseRecyclerViewHolder> {
    public OnItemFocusListener onItemFocusListener;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public ItemKeyListener onItemKeyListener;
    /**
     * Maps an adapter position to the key codes dropped there. While it is null or empty,
     * onBindViewHolder leaves whatever key listener each view already has.
     */
    HashMap<Integer, List<Integer>> mKeys;

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        if (mKeys != null) {
            if (!mKeys.isEmpty()) {
                if (mKeys.containsKey(position)) {
                    // This wraps the holder's own key listener, so codes not in the list still
                    // reach onItemKeyListener at this position.
                    holder.itemView.setOnKeyListener((v, keyCode, event) -> {
                        // A match returns true for both the down and up event of that code, so
                        // neither reaches onItemKeyListener. The position is the value captured at
                        // bind time; for example, dropping KEYCODE_DPAD_LEFT at 0 ignores left
                        // presses only on the first item.
                        for (Integer key : mKeys.get(position)) {
                            if (keyCode == key) return true;
                        }
                        return holder.onKey(v, keyCode, event);
                    });
                } else {
                    // Recycled views must lose a drop listener set for an earlier position, so
                    // the holder's own key listener is restored.
                    holder.itemView.setOnKeyListener(holder);
                }

            }
        }
    }

    /**
     * 设置下位置屏蔽key按键事件
     *
     * @param position 位置
     * @param keyCode  key值
     */
    public void addDropKeyEventIn(int position, int keyCode) {
        if (mKeys == null) {
            mKeys = new HashMap<>();
        }
        // Each call replaces the whole list at that position with a single code, so calling it for
        // position 2 with code 21 and then with 22 leaves only 22 dropped there. The map is read
        // at bind time, so it affects only views bound after the call.
        List<Integer> keys1 = new ArrayList<>();
        keys1.add(keyCode);
        mKeys.put(position, keys1);
    }


    public void setOnItemKeyListener(ItemKeyListener itemKeyListener) {
        onItemKeyListener = itemKeyListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener2) {
        onItemClickListener = onItemClickListener2;
    }

    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener2) {
        onItemFocusListener = onItemFocusListener2;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener2) {
        onItemLongClickListener = onItemLongClickListener2;
    }

    public OnItemFocusListener getOnItemFocusListener() {
        return onItemFocusListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemFocusListener {
        void onItemFocus(View view, boolean z, int i);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int i);
    }

    public interface ItemKeyListener {
        boolean onItemKey(View view, KeyEvent keyEvent, int i);
    }

    public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener, View.OnKeyListener {
        private ViewDataBinding binding;
        /**
         * Holds the same view passed to the constructor, alongside the itemView field that
         * ViewHolder already has.
         */
        public View itemView;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public BaseRecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnFocusChangeListener(this);
            view.setOnKeyListener(this);
            // Focusability is set only here, so a focus listener set after holders exist does not
            // make those views focusable, though views that can already take focus still report
            // changes.
            if (BaseRecyclerViewAdapter.this.onItemFocusListener != null) {
                view.setFocusable(true);
            }
        }

        public boolean onLongClick(View view) {
            if (BaseRecyclerViewAdapter.this.onItemLongClickListener == null) {
                // Returns true even with no listener, so the long press is always reported as
                // handled.
                return true;
            }
            BaseRecyclerViewAdapter.this.onItemLongClickListener.onItemLongClick(view, getPosition());
            return true;
        }

        public void onClick(View view) {
            if (BaseRecyclerViewAdapter.this.onItemClickListener == null) {
            } else {
                BaseRecyclerViewAdapter.this.onItemClickListener.onItemClick(view, getPosition());
            }
        }

        public void onFocusChange(View view, boolean hasFocus) {
            if (BaseRecyclerViewAdapter.this.onItemFocusListener == null) {
            } else {
                BaseRecyclerViewAdapter.this.onItemFocusListener.onItemFocus(view, hasFocus, getPosition());
            }
        }

        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (onItemKeyListener != null) {
                // The listener receives the item position as its int argument.
                return onItemKeyListener.onItemKey(view, event, getPosition());
            }
            // With no listener the event is left unhandled and continues through normal
            // processing, such as focus movement.
            return false;
        }
    }
}
