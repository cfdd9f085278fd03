/*
 * Concrete binding for activity_license. The constructor finds the root ScrollView and five id'd
 * TextViews into a six-slot array and passes them to the superclass in its parameter order. Dirty
 * flags are kept under the instance lock, but setActivity only stores the activity and
 * executeBindings only clears the flags, so no view here is updated from the variable.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;
import org.milevik.qrcopier.activity.LicenseActivity;

public class ActivityLicenseBindingImpl extends ActivityLicenseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0, the root ScrollView, is not
     * listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first binding pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.zxing, 1);
        sViewsWithIds.put(R.id.gson, 2);
        sViewsWithIds.put(R.id.orma, 3);
        sViewsWithIds.put(R.id.rxJava, 4);
        sViewsWithIds.put(R.id.rxandroid, 5);
    }

    public ActivityLicenseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five TextViews listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLicenseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers differ from the argument order. For example, zxing is slot 1 but is
        // passed last, to match the superclass parameters gson, orma, rxJava, rxandroid, zxing.
        super(bindingComponent, root, 0, (ScrollView) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.activityLicense.setTag(null);
        // The root's tag is cleared first, and setRootTag then sets it on the root for this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks bindings as pending; 2 is the invalidate-all bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false so the caller knows
        // the variable was not taken.
        if (BR.activity == variableId) {
            setActivity((LicenseActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(LicenseActivity activity) {
        // Stores the activity only, without setting a dirty bit or requesting a rebind.
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives after this point
            // is not lost but marks a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
