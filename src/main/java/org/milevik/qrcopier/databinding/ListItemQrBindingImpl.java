/*
 * Concrete binding for list_item_qr. A static table gives slots 1 to 3 to the qr, itemName and
 * value views, and the root FrameLayout takes slot 0. One observed field slot routes QrItem change
 * callbacks to onChangeQrItem, which sets dirty bit 0x1. invalidateAll sets bit 0x2 and requests a
 * rebind. executeBindings takes and clears both bits under the instance lock.
 */
package org.milevik.qrcopier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;

public class ListItemQrBindingImpl extends ListItemQrBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots from mapBindings, and 0 is kept for the root.
        sViewsWithIds.put(R.id.qr, 1);
        sViewsWithIds.put(R.id.itemName, 2);
        sViewsWithIds.put(R.id.value, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ListItemQrBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemQrBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which onFieldChange dispatches. Each argument
        // is cast from its table slot, for example bindings[2] for itemName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with the bit the flag mapping lists for null, and the
                // item bit 0x1 is not kept.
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
        // Only BR.QrItem is accepted. Any other id returns false, and a value that is not a QrItem
        // throws ClassCastException.
        if (BR.QrItem == variableId) {
            setQrItem((org.milevik.qrcopier.bind.QrItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrItem(org.milevik.qrcopier.bind.QrItem QrItem) {
        // Stores the item without marking a flag or requesting a rebind.
        this.mQrItem = QrItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, and any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeQrItem((org.milevik.qrcopier.bind.QrItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrItem(org.milevik.qrcopier.bind.QrItem QrItem, int fieldId) {
        // Only field id 0 marks the item dirty and returns true; any other field id returns false
        // and sets no flag.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a later change sets them again and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrItem
        flag 1 (0x2L): null
    flag mapping end*/
}
