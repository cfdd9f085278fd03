/*
 * Connects the widget-preferences layout to a WidgetPreferencesActivity so that the layout's
 * Button calls the activity's onClickAdd. The constructor maps the inflated tree into three slots:
 * the root LinearLayout, the Button, and the RecyclerView at slot 2, which goes to the parent
 * class. setActivity or setVariable stores the activity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the instance lock and rewires the click.
 * invalidateAll sets bit 0x2, so a pass runs even when no activity has been set.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;

public class ActivityWidgetPreferencesBindingImpl extends ActivityWidgetPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the only view looked up by id. Slots 0 and 1, the root and the button, are
        // filled without an entry here.
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // listeners
    private OnClickListenerImpl mActivityOnClickAddAndroidViewViewOnClickListener;

    public ActivityWidgetPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: 0 is the root, 1 is the button and 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. Bit 0x2 alone
                // still passes the 0x3 test in executeBindings, and that pass re-reads mActivity
                // anyway.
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
        if (BR.activity == variableId) {
            setActivity((org.milevik.qrcopier.activity.WidgetPreferencesActivity) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.activity, which tells the caller this layout
            // has no such variable.
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable org.milevik.qrcopier.activity.WidgetPreferencesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setActivity arriving after
            // this point sets a fresh bit and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.milevik.qrcopier.activity.WidgetPreferencesActivity Activity = mActivity;
        OnClickListenerImpl activityOnClickAddAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, so the button's click listener is
                // cleared.
                if (Activity != null) {
                    // read Activity.onClickAdd(arg0)
                    activityOnClickAddAndroidViewViewOnClickListener = (((mActivityOnClickAddAndroidViewViewOnClickListener == null) ? (mActivityOnClickAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAddAndroidViewViewOnClickListener).setValue(Activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setActivity(a), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
                // the button gets a listener that calls a.onClickAdd.
                this.mboundView1.setOnClickListener(activityOnClickAddAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.milevik.qrcopier.activity.WidgetPreferencesActivity value;
        public OnClickListenerImpl setValue(org.milevik.qrcopier.activity.WidgetPreferencesActivity value) {
            this.value = value;
            // Returns null for a null value so the button gets no listener. The same instance is
            // reused on each rebind.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the stored activity.
            this.value.onClickAdd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
