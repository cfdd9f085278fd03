/*
 * Declares the data binding for the activity_widget_preferences layout, exposing its RecyclerView
 * list and a WidgetPreferencesActivity variable. Each static inflate and bind overload passes the
 * activity_widget_preferences layout id to DataBindingUtil, with the default component when none
 * is supplied. Storing the activity is left to the subclass's setActivity.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.activity.WidgetPreferencesActivity;

public abstract class ActivityWidgetPreferencesBinding extends ViewDataBinding {

    /**
     * Read by getActivity; null until the subclass's setActivity stores a value.
     */
    protected WidgetPreferencesActivity mActivity;
    public final RecyclerView list;

    /**
     * The list reference is fixed here; localFieldCount is passed on to the base class.
     */
    protected ActivityWidgetPreferencesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    public static ActivityWidgetPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWidgetPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot chooses between adding the layout to root and using root only as its
        // parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_widget_preferences, root, attachToRoot, bindingComponent);
    }

    public static ActivityWidgetPreferencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWidgetPreferencesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root view is not yet attached anywhere.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_widget_preferences, null, false, bindingComponent);
    }

    public static ActivityWidgetPreferencesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWidgetPreferencesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view; the cast expects it to come from activity_widget_preferences.
        return (ActivityWidgetPreferencesBinding) bind(bindingComponent, view, R.layout.activity_widget_preferences);
    }

    public WidgetPreferencesActivity getActivity() {
        return this.mActivity;
    }

    public abstract void setActivity(WidgetPreferencesActivity widgetPreferencesActivity);
}
