/*
 * Concrete binding for the input-QR dialog layout. It maps 21 slots: the root ScrollView in slot 0
 * and the twenty named views in slots 1 to 20 through the id table. The constructor passes those
 * twenty views to the parent constructor in the parent's parameter order. setFragment only stores
 * the fragment, without setting a dirty bit or requesting a rebind. executeBindings only clears
 * the flags, so no view is updated from the fragment.
 */
package org.milevik.qrcopier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import org.milevik.qrcopier.BR;
import org.milevik.qrcopier.R;

public class FragmentInputQrDialogBindingImpl extends FragmentInputQrDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot, and the constructor reads it back by the same number. For
        // example, R.id.password maps to slot 14, which the constructor passes as its first view
        // argument.
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.rdoText, 2);
        sViewsWithIds.put(R.id.rdoUrl, 3);
        sViewsWithIds.put(R.id.rdoWiFi, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.titleEdit, 6);
        sViewsWithIds.put(R.id.value, 7);
        sViewsWithIds.put(R.id.valueEdit, 8);
        sViewsWithIds.put(R.id.url, 9);
        sViewsWithIds.put(R.id.urlEdit, 10);
        sViewsWithIds.put(R.id.ssid, 11);
        sViewsWithIds.put(R.id.ssidEdit, 12);
        sViewsWithIds.put(R.id.ssidList, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.passwordEdit, 15);
        sViewsWithIds.put(R.id.typeNone, 16);
        sViewsWithIds.put(R.id.typeWep, 17);
        sViewsWithIds.put(R.id.typeWpa, 18);
        sViewsWithIds.put(R.id.security, 19);
        sViewsWithIds.put(R.id.securityEdit, 20);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentInputQrDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentInputQrDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        // Slot 0 has no id entry. It is the root ScrollView, and it is kept only in this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so any other bit is dropped and 0x2 alone marks the pass
                // as pending.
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
            setFragment((org.milevik.qrcopier.fragment.InputQrDialogFragment) variable);
        }
        else {
            // Any id other than BR.fragment returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable org.milevik.qrcopier.fragment.InputQrDialogFragment Fragment) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mFragment = Fragment;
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
            // The flags are read and reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
