/*
 * Concrete binding for the contracted-order layout. It maps the root LinearLayout, the toolbar and
 * the frame from three slots and passes the frame and toolbar to the parent. setVariable accepts
 * only variable id 32 and routes it to setViewModel, which just stores the reference.
 * invalidateAll marks work as pending, and executeBindings clears that state without evaluating
 * any expressions.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.ContractedOrderViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ActivityContractedOrderBindingImpl extends ActivityContractedOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indices the constructor reads: toolbar from slot 1 and
        // frame from slot 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityContractedOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized at 3 for the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContractedOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame in slot 2 is passed before the toolbar in slot 1 because the parent
        // constructor takes frame first.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 2 instead of the 1 used by the variable-free bindings. Any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 2;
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
        // Only id 32 is handled. Any other id returns false, so the caller learns this binding has
        // no such variable.
        if (32 == variableId) {
            setViewModel((ContractedOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContractedOrderViewModel ViewModel) {
        // Only stores the reference. getViewModel returns it, and the dirty flag is not touched.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
