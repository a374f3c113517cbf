/*
 * Concrete binding for the price item layout. The constructor maps the inflated tree into a
 * four-slot array, hands the icon, price and title views to the parent class and keeps slot 0, the
 * root LinearLayout. No variables or observables are bound, so the dirty-flag cycle is all that
 * runs: invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports a non-zero
 * flag, and executeBindings resets it to zero.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ViewDeliveryOrderPriceItemBindingImpl extends ViewDeliveryOrderPriceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices decide which bindings slot each view lands in, so they must agree with the
        // reads in the private constructor.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
    }
    /**
     * Guarded by this object's lock. Zero means nothing is pending.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDeliveryOrderPriceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is slot 0 for the root plus the three indices 1 to 3 in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryOrderPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views as icon, price, title, while sViewsWithIds numbers them icon
        // 1, title 2, price 3. So bindings[3] (price_view) goes to priceView, and bindings[2]
        // (title_view) goes to titleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Every bit is set at first, and invalidateAll below narrows this to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings clearing the flag.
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
            // There are no expressions, so executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
