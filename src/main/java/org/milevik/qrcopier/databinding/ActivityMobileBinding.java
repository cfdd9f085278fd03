/*
 * Declares the data binding for the activity_mobile layout. It exposes final references to the two
 * image buttons, app bar, root ConstraintLayout, fragment FrameLayout, RecyclerView list and
 * Toolbar, and holds a MobileActivity variable. The static inflate and bind overloads all resolve
 * to DataBindingUtil with the activity_mobile layout id, using the default component when none is
 * given. setActivity is left to the subclass.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.activity.MobileActivity;

public abstract class ActivityMobileBinding extends ViewDataBinding {

    /**
     * Activity the click handlers are forwarded to; read by getActivity and null until setActivity
     * stores one.
     */
    protected MobileActivity mActivity;
    public final AppCompatImageView addCamera;
    public final AppCompatImageView addQr;
    public final AppBarLayout appbar;
    public final ConstraintLayout container;
    public final FrameLayout fragment;
    public final RecyclerView list;
    public final Toolbar toolbar;

    /**
     * The seven view references are set once here and never reassigned.
     */
    protected ActivityMobileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView addCamera, AppCompatImageView addQr, AppBarLayout appbar, ConstraintLayout container, FrameLayout fragment, RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.addCamera = addCamera;
        this.addQr = addQr;
        this.appbar = appbar;
        this.container = container;
        this.fragment = fragment;
        this.list = list;
        this.toolbar = toolbar;
    }

    public static ActivityMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only serves
        // as its parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_mobile, root, attachToRoot, bindingComponent);
    }

    public static ActivityMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMobileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached: the caller places the returned root view itself.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_mobile, null, false, bindingComponent);
    }

    public static ActivityMobileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMobileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the view to have been inflated from activity_mobile.
        return (ActivityMobileBinding) bind(bindingComponent, view, R.layout.activity_mobile);
    }

    public MobileActivity getActivity() {
        return this.mActivity;
    }

    public abstract void setActivity(MobileActivity mobileActivity);
}
