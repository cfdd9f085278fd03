/*
 * Concrete binding for activity_mobile that wires the two image buttons to the MobileActivity's
 * click handlers. setActivity sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. On the next executeBindings, if either bit is set, the method reuses or creates one cached
 * listener per button, points it at the current activity and assigns it: addQr calls onClickFab
 * and addCamera calls onClickCamera. A null activity leaves both buttons without a listener.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;
import org.milevik.qrcopier.activity.MobileActivity;

public class ActivityMobileBindingImpl extends ActivityMobileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener objects, reused across binding passes so each pass only changes their target
     * activity.
     */
    private OnClickListenerImpl1 mActivityOnClickCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl mActivityOnClickFabAndroidViewViewOnClickListener;
    private long mDirtyFlags;

    /**
     * Forwards a click to the activity's onClickFab.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MobileActivity value;

        public OnClickListenerImpl setValue(MobileActivity value) {
            this.value = value;
            // Returns null for a null activity, so the binding installs no listener rather than
            // one that would fail on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickFab(view);
        }
    }

    /**
     * Same as OnClickListenerImpl but forwards to onClickCamera.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MobileActivity value;

        public OnClickListenerImpl1 setValue(MobileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickCamera(view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from view ids. Slots 0 to 2, the container and the two buttons, are
        // absent from this table, and the constructor clears their tags.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.fragment, 6);
    }

    public ActivityMobileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: container, addQr, addCamera, appbar, toolbar, list and fragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMobileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is addCamera and slot 1 is addQr, passed in the superclass's parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppBarLayout) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[6], (RecyclerView) bindings[5], (Toolbar) bindings[4]);
        this.mActivityOnClickFabAndroidViewViewOnClickListener = null;
        this.mActivityOnClickCameraAndroidViewViewOnClickListener = null;
        // All bits set until invalidateAll narrows the flags to 2 just below.
        this.mDirtyFlags = -1;
        this.addCamera.setTag(null);
        this.addQr.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.activity == variableId) {
            setActivity((MobileActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(MobileActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 records the activity change; notifyPropertyChanged tells observers of
            // BR.activity, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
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
        OnClickListenerImpl fabListener = null;
        OnClickListenerImpl1 cameraListener = null;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a later change
            // schedules a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MobileActivity activity = this.mActivity;
        // Mask 3 covers bit 1 (activity set) and bit 2 (invalidate all). For example, flags 1
        // after setActivity give 1 & 3 = 1, so the listeners are refreshed; a null activity skips
        // this block and both stay null.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            if (this.mActivityOnClickFabAndroidViewViewOnClickListener == null) {
                fabListener = new OnClickListenerImpl();
                this.mActivityOnClickFabAndroidViewViewOnClickListener = fabListener;
            } else {
                fabListener = this.mActivityOnClickFabAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself or null, so fabListener is null whenever
            // activity is null.
            fabListener = fabListener.setValue(activity);
            if (this.mActivityOnClickCameraAndroidViewViewOnClickListener == null) {
                cameraListener = new OnClickListenerImpl1();
                this.mActivityOnClickCameraAndroidViewViewOnClickListener = cameraListener;
            } else {
                cameraListener = this.mActivityOnClickCameraAndroidViewViewOnClickListener;
            }
            cameraListener = cameraListener.setValue(activity);
        }
        // Runs whenever either bit is set, even with null listeners, so an old activity's handlers
        // are removed.
        if ((dirtyFlags & 3) != 0) {
            this.addCamera.setOnClickListener(cameraListener);
            this.addQr.setOnClickListener(fabListener);
        }
    }
}
