/*
 * Declares the data binding for the activity_license layout. It holds final references to the root
 * ScrollView and five TextViews, plus a LicenseActivity variable that subclasses store through
 * setActivity. Every static inflate and bind overload ends in DataBindingUtil with the
 * activity_license layout id. Overloads without a DataBindingComponent pass the default component,
 * and those without a parent inflate the layout unattached.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.activity.LicenseActivity;

public abstract class ActivityLicenseBinding extends ViewDataBinding {

    /**
     * Variable set through setActivity and read by getActivity; it stays null until a subclass
     * stores a value.
     */
    protected LicenseActivity mActivity;
    public final ScrollView activityLicense;
    public final TextView gson;
    public final TextView orma;
    public final TextView rxJava;
    public final TextView rxandroid;
    public final TextView zxing;

    /**
     * The view references are fixed once here; localFieldCount goes on to the base class.
     */
    protected ActivityLicenseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ScrollView activityLicense, TextView gson, TextView orma, TextView rxJava, TextView rxandroid, TextView zxing) {
        super(bindingComponent, root, localFieldCount);
        this.activityLicense = activityLicense;
        this.gson = gson;
        this.orma = orma;
        this.rxJava = rxJava;
        this.rxandroid = rxandroid;
        this.zxing = zxing;
    }

    public static ActivityLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root or only uses it as its
        // parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_license, root, attachToRoot, bindingComponent);
    }

    public static ActivityLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLicenseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the root view to a
        // hierarchy itself.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_license, null, false, bindingComponent);
    }

    public static ActivityLicenseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLicenseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the cast expects the view to come from
        // activity_license.
        return (ActivityLicenseBinding) bind(bindingComponent, view, R.layout.activity_license);
    }

    public LicenseActivity getActivity() {
        return this.mActivity;
    }

    public abstract void setActivity(LicenseActivity licenseActivity);
}
