/*
 * Concrete binding for the manual-completion dialog: it locates the root ScrollView and the three
 * radio views, and passes the radio views to the base class. It has no variables and no observed
 * fields. Its dirty flag only records that a rebind was requested, and executeBindings just clears
 * it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogCompleteOrderManuallyBindingImpl extends DialogCompleteOrderManuallyBinding {

    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views found by id fill slots 1 to 3, which the constructor casts to the radio
        // group and its two buttons.
        sViewsWithIds.put(2131363004, 1);
        sViewsWithIds.put(2131363005, 2);
        sViewsWithIds.put(2131363006, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogCompleteOrderManuallyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCompleteOrderManuallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero registration slots because nothing is observed, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
