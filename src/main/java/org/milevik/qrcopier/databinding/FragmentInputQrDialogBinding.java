/*
 * Abstract binding type for the fragment_input_qr_dialog layout. It exposes twenty views: a
 * RadioGroup type with three RadioButtons, six TextInputLayout and EditText pairs named title,
 * value, url, ssid, password and security, a RecyclerView ssidList, and three Buttons typeNone,
 * typeWep and typeWpa. It also holds one variable, an InputQrDialogFragment in mFragment, read
 * through getFragment and written through the abstract setFragment. Each static inflate and bind
 * form goes through DataBindingUtil with R.layout.fragment_input_qr_dialog.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.fragment.InputQrDialogFragment;

public abstract class FragmentInputQrDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TextInputLayout password;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.RadioButton rdoText;
    @NonNull
    public final android.widget.RadioButton rdoUrl;
    @NonNull
    public final android.widget.RadioButton rdoWiFi;
    @NonNull
    public final android.support.design.widget.TextInputLayout security;
    @NonNull
    public final android.widget.EditText securityEdit;
    @NonNull
    public final android.support.design.widget.TextInputLayout ssid;
    @NonNull
    public final android.widget.EditText ssidEdit;
    @NonNull
    public final android.support.v7.widget.RecyclerView ssidList;
    @NonNull
    public final android.support.design.widget.TextInputLayout title;
    @NonNull
    public final android.widget.EditText titleEdit;
    @NonNull
    public final android.widget.RadioGroup type;
    @NonNull
    public final android.widget.Button typeNone;
    @NonNull
    public final android.widget.Button typeWep;
    @NonNull
    public final android.widget.Button typeWpa;
    @NonNull
    public final android.support.design.widget.TextInputLayout url;
    @NonNull
    public final android.widget.EditText urlEdit;
    @NonNull
    public final android.support.design.widget.TextInputLayout value;
    @NonNull
    public final android.widget.EditText valueEdit;
    // variables
    protected InputQrDialogFragment mFragment;

    /**
     * The views arrive in alphabetical order of their field names, and the subclass must pass them
     * in exactly this order. Six parameters share the TextInputLayout type and six share EditText,
     * so swapped arguments still compile but put the wrong view in a field, for example
     * securityEdit into ssidEdit.
     */
    protected FragmentInputQrDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TextInputLayout password
        , android.widget.EditText passwordEdit
        , android.widget.RadioButton rdoText
        , android.widget.RadioButton rdoUrl
        , android.widget.RadioButton rdoWiFi
        , android.support.design.widget.TextInputLayout security
        , android.widget.EditText securityEdit
        , android.support.design.widget.TextInputLayout ssid
        , android.widget.EditText ssidEdit
        , android.support.v7.widget.RecyclerView ssidList
        , android.support.design.widget.TextInputLayout title
        , android.widget.EditText titleEdit
        , android.widget.RadioGroup type
        , android.widget.Button typeNone
        , android.widget.Button typeWep
        , android.widget.Button typeWpa
        , android.support.design.widget.TextInputLayout url
        , android.widget.EditText urlEdit
        , android.support.design.widget.TextInputLayout value
        , android.widget.EditText valueEdit
    ) {
        // The local field count is passed straight to ViewDataBinding. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.password = password;
        this.passwordEdit = passwordEdit;
        this.rdoText = rdoText;
        this.rdoUrl = rdoUrl;
        this.rdoWiFi = rdoWiFi;
        this.security = security;
        this.securityEdit = securityEdit;
        this.ssid = ssid;
        this.ssidEdit = ssidEdit;
        this.ssidList = ssidList;
        this.title = title;
        this.titleEdit = titleEdit;
        this.type = type;
        this.typeNone = typeNone;
        this.typeWep = typeWep;
        this.typeWpa = typeWpa;
        this.url = url;
        this.urlEdit = urlEdit;
        this.value = value;
        // All twenty fields are final, so each keeps the view it was given for the whole life of
        // the binding.
        this.valueEdit = valueEdit;
    }

    @NonNull
    public static FragmentInputQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInputQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Uses R.layout.fragment_input_qr_dialog. The overloads without a component pass DataBindingUtil.getDefaultComponent().
        return DataBindingUtil.inflate(inflater, R.layout.fragment_input_qr_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInputQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInputQrDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent with attachToRoot false returns the view unattached, so the dialog code
        // can attach it where it needs.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_input_qr_dialog, null, false, component);
    }
    public static FragmentInputQrDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInputQrDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_input_qr_dialog.
        return (FragmentInputQrDialogBinding)bind(component, view, R.layout.fragment_input_qr_dialog);
    }
    // variables
    public abstract void setFragment(@Nullable InputQrDialogFragment Fragment);
    /**
     * Returns whatever setFragment last stored, or null if it was never called.
     */
    public InputQrDialogFragment getFragment() {
        return mFragment;
    }
}
