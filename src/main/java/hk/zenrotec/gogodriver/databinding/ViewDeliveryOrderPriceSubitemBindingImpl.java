/*
 * Concrete binding for the price subitem layout. The constructor maps the inflated tree into a
 * three-slot array, gives the title and price TextViews to the parent class and keeps slot 0, the
 * root LinearLayout. Nothing is data-bound, so the only state is mDirtyFlags: invalidateAll sets
 * it to 0x1 and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ViewDeliveryOrderPriceSubitemBindingImpl extends ViewDeliveryOrderPriceSubitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        // These indices must agree with the bindings slots read in the private constructor.
        sViewsWithIds.put(R.id.price_view, 2);
    }
    /**
     * Guarded by this object's lock. A non-zero value means a rebind is pending.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDeliveryOrderPriceSubitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is slot 0 for the root plus indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryOrderPriceSubitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes price before title, while sViewsWithIds numbers title 1 and price 2. So
        // bindings[2] (price_view) becomes priceView, and bindings[1] (title_view) becomes
        // titleView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Every bit is set at first, and invalidateAll below narrows this to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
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
        // No observable fields are registered, so no change is ever handled.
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
