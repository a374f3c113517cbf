/*
 * Implements the rating count loading binding over a single root FrameLayout. It takes isVisible
 * as variable id 12 and has no observable slots or view expressions, so executeBindings only
 * clears its dirty flags.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class ItemRatingCountLoadingBindingImpl extends ItemRatingCountLoadingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone. The single view in slot 0
        // is found through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRatingCountLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, holding just the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRatingCountLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means no change notice is ever registered for this binding.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 keeps hasPendingBindings true until executeBindings clears it.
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
            // Id 12 is isVisible. The value is unboxed, so null throws NullPointerException, and
            // any other id returns false.
            if (12 == variableId) {
                setIsVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mIsVisible = IsVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every notice is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
