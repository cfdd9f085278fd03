/*
 * Abstract binding type for the content_mobile layout, exposing its RecyclerView as list. Each
 * static inflate and bind form goes through DataBindingUtil with R.layout.content_mobile. The
 * subclass ContentMobileBindingImpl supplies the view mapping and the rebind logic.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.milevik.qrcopier.R;

public abstract class ContentMobileBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView list;

    /**
     * The local field count is passed straight to ViewDataBinding. The subclass passes 0 because
     * nothing here is observed.
     */
    protected ContentMobileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // list is final, so it refers to the same view for the whole life of the binding.
        this.list = list;
    }

    @NonNull
    public static ContentMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every overload resolves to R.layout.content_mobile. Overloads without a component pass
        // DataBindingUtil.getDefaultComponent() in its place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.content_mobile, root, attachToRoot, component);
    }
    @NonNull
    public static ContentMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent with attachToRoot false returns the view unattached, so the layout's root
        // layout params are not resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.content_mobile, null, false, component);
    }
    public static ContentMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentMobileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes the view was inflated from content_mobile. bind looks the binding up by
        // that layout id.
        return (ContentMobileBinding)bind(component, view, R.layout.content_mobile);
    }
}
