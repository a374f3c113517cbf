/*
 * Concrete binding for the close-button balloon layout. The constructor maps the inflated tree
 * into a two-slot array, gives slot 1 (the ic_close ImageView) to the parent class and keeps slot
 * 0, the root ConstraintLayout. No variables or observables are bound, so a rebind only clears
 * mDirtyFlags. invalidateAll sets a single dirty bit, and hasPendingBindings reports true until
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

public class ViewBalloonUnlockAutoAcceptModeBindingImpl extends ViewBalloonUnlockAutoAcceptModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 here must match the bindings[1] read in the private constructor.
        sViewsWithIds.put(R.id.ic_close, 1);
    }
    /**
     * Guarded by this object's lock. Zero means no rebind is pending, and 0x1 is the only bit
     * invalidateAll sets.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBalloonUnlockAutoAcceptModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers slot 0 for the root and slot 1 for ic_close, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBalloonUnlockAutoAcceptModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Every bit is set at first, and invalidateAll below narrows this to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings clearing the flag again.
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
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
