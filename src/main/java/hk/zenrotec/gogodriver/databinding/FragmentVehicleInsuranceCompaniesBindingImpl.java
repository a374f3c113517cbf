/*
 * Concrete binding for the insurance companies layout. The constructor maps the inflated tree into
 * a four-slot array, passes slots 1 to 3 to the base class as list, bottomView and btnSubmit, and
 * keeps slot 0, the RelativeLayout root, for itself. No observable is registered and
 * executeBindings writes nothing to the views, so the dirty flags only record whether a rebind is
 * pending. The view model is stored but never read here.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.ui.DriverProfileViewModel3;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public class FragmentVehicleInsuranceCompaniesBindingImpl extends FragmentVehicleInsuranceCompaniesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings, and the root takes slot 0, so with list at 1,
     * bottom_view at 2 and btn_submit at 3 the array needs 4 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentVehicleInsuranceCompaniesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleInsuranceCompaniesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which has no observable slots to
        // handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (Button) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; requestRebind schedules executeBindings, which
                // clears it again.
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
        // 32: id of the viewModel variable
        if (32 == variableId) {
            setViewModel((DriverProfileViewModel3) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DriverProfileViewModel3 ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
