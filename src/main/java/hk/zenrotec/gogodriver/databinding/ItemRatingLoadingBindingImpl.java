/*
 * Concrete binding for the visibility-flagged loading layout: it finds the root FrameLayout,
 * accepts the isVisible variable through setVariable and keeps it in mIsVisible. Dirty tracking
 * works as in the other loading bindings, except that the full-invalidate bit here is 2.
 * executeBindings clears the flags without touching any view.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRatingLoadingBindingImpl extends ItemRatingLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * invalidateAll sets bit 2 and executeBindings clears all bits, while hasPendingBindings
     * reports any non-zero value as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemRatingLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private ItemRatingLoadingBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View root, Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the id of the isVisible variable
        if (12 == variableId) {
            // The unboxing cast throws NullPointerException for a null variable and
            // ClassCastException for a non-Boolean one.
            setIsVisible((boolean) variable);
            return true;
        }
        // Returning false tells the caller this binding has no variable with that id.
        return false;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
