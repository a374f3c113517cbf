/*
 * Concrete binding for the district filter row. The constructor maps the inflated tree into a
 * three-slot array, passes the district title and selection TextViews to the parent class and
 * keeps slot 0, the root LinearLayout. No variables or observables are bound, so the dirty flag is
 * the only state: invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ViewDeliveryRegionFilterDistrictBindingImpl extends ViewDeliveryRegionFilterDistrictBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.district_title_text_view, 1);
        // These indices pick the bindings slots read in the private constructor, and the two must
        // stay in step.
        sViewsWithIds.put(R.id.selection_text_view, 2);
    }
    /**
     * Guarded by this object's lock. Zero means no rebind is pending.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDeliveryRegionFilterDistrictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is slot 0 for the root plus indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryRegionFilterDistrictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in index order: bindings[1] is district_title_text_view, and bindings[2]
        // is selection_text_view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Every bit is set at first, and invalidateAll below narrows this to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings resetting the flag.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
