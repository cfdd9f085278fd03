/*
 * Connects the add-QR dialog layout to an AddQrDialogFragment. Its three TextViews call the
 * fragment's onClickCamera, onClickInput and onClickGallery. The constructor takes the root
 * LinearLayout and the three TextViews from slots 0 to 3. setFragment or setVariable stores the
 * fragment, sets dirty bit 0x1, notifies BR.fragment and requests a rebind. executeBindings reads
 * and clears the flags under the lock and, when 0x1 or 0x2 is set, rebuilds all three listeners
 * from the current fragment. Each listener class is created once and reused, with its target
 * replaced on every pass.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.milevik.qrcopier.BR;

public class FragmentAddQrDialogBindingImpl extends FragmentAddQrDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed; all four views are found without ids and placed in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private OnClickListenerImpl mFragmentOnClickInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnClickCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnClickGalleryAndroidViewViewOnClickListener;

    public FragmentAddQrDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddQrDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once each view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 bit is dropped. Bit 0x2 alone still
                // passes the 0x3 test, and the fragment is re-read.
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
        if (BR.fragment == variableId) {
            setFragment((org.milevik.qrcopier.fragment.AddQrDialogFragment) variable);
        }
        else {
            // Any id other than BR.fragment returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable org.milevik.qrcopier.fragment.AddQrDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Set under the lock so executeBindings cannot clear the flags between the read and
            // the write.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of BR.fragment about the change before the rebind is requested.
        notifyPropertyChanged(BR.fragment);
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
            dirtyFlags = mDirtyFlags;
            // Copied and zeroed in one locked step. A later setFragment sets a fresh bit and is
            // handled on the next pass.
            mDirtyFlags = 0;
        }
        org.milevik.qrcopier.fragment.AddQrDialogFragment Fragment = mFragment;
        OnClickListenerImpl fragmentOnClickInputAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentOnClickGalleryAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment all three listeners stay null, so each TextView's click
            // listener is removed.
            if (Fragment != null) {
                // read Fragment.onClickInput(arg0)
                fragmentOnClickInputAndroidViewViewOnClickListener = (((mFragmentOnClickInputAndroidViewViewOnClickListener == null) ? (mFragmentOnClickInputAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickInputAndroidViewViewOnClickListener).setValue(Fragment));
                // read Fragment.onClickCamera(arg0)
                fragmentOnClickCameraAndroidViewViewOnClickListener = (((mFragmentOnClickCameraAndroidViewViewOnClickListener == null) ? (mFragmentOnClickCameraAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickCameraAndroidViewViewOnClickListener).setValue(Fragment));
                // read Fragment.onClickGallery(arg0)
                fragmentOnClickGalleryAndroidViewViewOnClickListener = (((mFragmentOnClickGalleryAndroidViewViewOnClickListener == null) ? (mFragmentOnClickGalleryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnClickGalleryAndroidViewViewOnClickListener).setValue(Fragment));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setFragment(f), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero. View
                // 1 then calls f.onClickCamera, view 2 calls f.onClickInput and view 3 calls
                // f.onClickGallery. Note that the slot order is not the listener class order.
                this.mboundView1.setOnClickListener(fragmentOnClickCameraAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(fragmentOnClickInputAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(fragmentOnClickGalleryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.milevik.qrcopier.fragment.AddQrDialogFragment value;
        public OnClickListenerImpl setValue(org.milevik.qrcopier.fragment.AddQrDialogFragment value) {
            this.value = value;
            // Returns null for a null value so no listener is set. Otherwise it returns the same
            // reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickInput of the held fragment.
            this.value.onClickInput(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private org.milevik.qrcopier.fragment.AddQrDialogFragment value;
        public OnClickListenerImpl1 setValue(org.milevik.qrcopier.fragment.AddQrDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickCamera of the held fragment.
            this.value.onClickCamera(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private org.milevik.qrcopier.fragment.AddQrDialogFragment value;
        public OnClickListenerImpl2 setValue(org.milevik.qrcopier.fragment.AddQrDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickGallery of the held fragment.
            this.value.onClickGallery(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
