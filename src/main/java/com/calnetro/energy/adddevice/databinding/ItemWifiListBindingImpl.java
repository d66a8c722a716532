/*
 * Fills the wifi row's text from its APInfo bean. setBean stores the bean, raises flag 0x1 and
 * requests a rebind, while invalidateAll raises flag 0x2. executeBindings takes and clears the
 * flags under the lock. If either flag is set, it writes the bean's SSID, or null when there is no
 * bean, into tvSSID.
 */
package com.calnetro.energy.adddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnetro.energy.adddevice.BR;
import com.calnetro.energy.adddevice.R;
import com.calnetro.energy.data.APInfo;

public class ItemWifiListBindingImpl extends ItemWifiListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id. Slots 0 and 1, the root row and the SSID text, are not
        // in this table, so mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.ivWifiIcon, 2);
    }

    public ItemWifiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rlWifiListItem.setTag(null);
        this.tvSSID.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted. Any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            setBean((APInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable APInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property are notified first, then the rebind is scheduled to
        // refresh the text.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setBean that lands while bindings run raises
        // a fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanSsid = null;
        APInfo bean = mBean;

        // Mask 0x3 covers both the bean flag and the invalidate-all flag. For example, after
        // setBean alone the flags are 0x1, and 0x1 & 0x3 is 0x1, so the SSID is read and set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.ssid
                    beanSsid = bean.getSsid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvSSID, beanSsid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
