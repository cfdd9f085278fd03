/*
 * Abstract binding type for the fragment_add_qr_dialog layout. It has no view fields and holds one
 * variable, an AddQrDialogFragment in mFragment. The value is read through getFragment and written
 * through the abstract setFragment, which the subclass implements to schedule a rebind. Each
 * static inflate and bind form goes through DataBindingUtil with this layout id.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.fragment.AddQrDialogFragment;

public abstract class FragmentAddQrDialogBinding extends ViewDataBinding {
    // variables
    protected AddQrDialogFragment mFragment;

    /**
     * Only the local field count is passed on, because the layout exposes no views with ids.
     */
    protected FragmentAddQrDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAddQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Both inflate forms use R.layout.fragment_add_qr_dialog. The overloads without a
        // component pass DataBindingUtil.getDefaultComponent().
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_qr_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent with attachToRoot false returns the view unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_qr_dialog, null, false, component);
    }
    public static FragmentAddQrDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddQrDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_add_qr_dialog.
        return (FragmentAddQrDialogBinding)bind(component, view, R.layout.fragment_add_qr_dialog);
    }
    // variables
    public abstract void setFragment(@Nullable AddQrDialogFragment Fragment);
    /**
     * Returns whatever setFragment last stored, or null if it was never called.
     */
    public AddQrDialogFragment getFragment() {
        return mFragment;
    }
}
