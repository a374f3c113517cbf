/*
 * Binds the item_oa_statistics_loading layout, whose only mapped view is a FrameLayout root. There
 * are no variables and no observed fields. invalidateAll marks bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOaStatisticsLoadingBindingImpl extends ItemOaStatisticsLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Begins with every bit set, so the binding is dirty until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemOaStatisticsLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root; nothing is included and no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemOaStatisticsLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the slot mapping used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Every id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a rebind is never requested from here.
        return false;
    }

    @MainThread
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the entire pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
