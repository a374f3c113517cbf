/*
 * Concrete binding for the vehicle-type preference layout, tracking pending work in one dirty-flag
 * word guarded by the instance lock. The public constructor collects the views into a two-slot
 * array, and the private one hands them to the parent and then calls invalidateAll, which marks
 * the binding dirty and requests a rebind. executeBindings only clears the flags, and setViewModel
 * stores the model without marking anything dirty, so no view is changed from the model here.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderPrefVehicleTypeBindingImpl extends LayoutOrderPrefVehicleTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the title view in slot 1 of the array that mapBindings fills; slot 0 holds the
        // tagged root, which the constructor casts to LinearLayout.
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvTitle, 1);
    }

    public LayoutOrderPrefVehicleTypeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOrderPrefVehicleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the layout tag on the root container once it has been mapped.
        this.llAdditionalRequirements.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs from the constructor after field initialisers, so the all-ones start
                // value is replaced by the single 0x2 bit; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (32 == variableId) {
            setViewModel((OrderFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OrderFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
