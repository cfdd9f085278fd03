/*
 * Concrete binding for list_item_ssid, where the whole row is one root TextView. setSsid stores
 * the string, sets dirty bit 0x1, notifies listeners of BR.ssid and requests a rebind.
 * executeBindings then copies the text into the TextView whenever either that bit or the
 * invalidate bit 0x2 is set. The flags are read and written under the instance lock.
 */
package org.milevik.qrcopier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import org.milevik.qrcopier.BR;

public class ListItemSsidBindingImpl extends ListItemSsidBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No table is needed because the only bound view is the root itself, found in slot 0.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public ListItemSsidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot holds just the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSsidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the text to be set on the next pass even if setSsid was never
                // called.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.ssid == variableId) {
            setSsid((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(String Ssid) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // value.
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that ssid changed, separately from the view update.
        notifyPropertyChanged(BR.ssid);
        // Schedules executeBindings, which copies the stored text into the root TextView.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step, so a setSsid that races with this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;

        // Mask 0x3 covers both bits. After setSsid alone the flags are 0x1 and after invalidateAll
        // alone they are 0x2, and either way the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ssid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssid
        flag 1 (0x2L): null
    flag mapping end*/
}
