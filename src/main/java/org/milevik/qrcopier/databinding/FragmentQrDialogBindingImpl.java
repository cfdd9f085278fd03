/*
 * One concrete binding for fragment_qr_dialog. Its static table assigns each view id a slot in the
 * array that mapBindings fills from the inflated tree, and the constructor casts those slots into
 * the parent's view fields. A long of dirty flags, read and written under the instance lock,
 * records whether a rebind is pending. invalidateAll sets the flags and requests a rebind, and
 * executeBindings clears them. The fragment variable is stored and read by no view here.
 */
package org.milevik.qrcopier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;

public class FragmentQrDialogBindingImpl extends FragmentQrDialogBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers index the Object array from mapBindings. Slot 0 is kept for the root,
        // so 12 ids plus the root make the 13 slots requested below.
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

    public FragmentQrDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and puts each view whose id appears in sViewsWithIds
        // into that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQrDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above. For example, R.id.delete was put at 11, so
        // bindings[11] becomes the delete LinearLayout and bindings[12] its label.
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
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag records this binding on the root so
        // later bind calls for the view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2. That is still nonzero, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers and is true for any nonzero value, including the
        // initial all-ones.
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
        // Only BR.fragment is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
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
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a concurrent invalidation is
        // either seen here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
