/*
 * A second concrete binding for fragment_qr_dialog with the same id-to-slot table and the same
 * casts as the other implementation, so either variant fills the parent's twelve view fields the
 * same way. It keeps its own dirty-flag long guarded by the instance monitor. That long starts
 * all-ones, invalidateAll sets it to 0x2 and requests a rebind, and executeBindings zeroes it.
 * setVariable recognises only the fragment variable, and storing it pushes nothing into the views.
 */
package org.milevik.qrcopier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;

public class FragmentQrDialogBindingLandImpl extends FragmentQrDialogBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table because mapBindings reserves it for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.action, 3);
        sViewsWithIds.put(R.id.actionLabel, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.editLabel, 6);
        sViewsWithIds.put(R.id.notification, 7);
        sViewsWithIds.put(R.id.notificationLabel, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.shareLabel, 10);
        sViewsWithIds.put(R.id.delete, 11);
        sViewsWithIds.put(R.id.deleteLabel, 12);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentQrDialogBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: one root slot plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQrDialogBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.qr maps to slot 1, so bindings[1] is cast to ImageView and lands in
        // the parent's qr field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, which lets a
        // later bind on the same view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as pending, and the constructor has already left 0x2 set.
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
        // An unknown id yields false, and a non-QrDialogFragment value fails the cast.
        if (BR.fragment == variableId) {
            setFragment((org.milevik.qrcopier.fragment.QrDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(org.milevik.qrcopier.fragment.QrDialogFragment Fragment) {
        // Only assigns the field; no flag changes and no rebind is scheduled.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observed field is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock so a flag set by another thread is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
