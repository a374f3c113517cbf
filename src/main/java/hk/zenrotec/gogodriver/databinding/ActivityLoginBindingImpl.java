/*
 * Fills ActivityLoginBinding for a layout whose root is itself the content frame. There is no id
 * table, so mapBindings collects only the root into a one-slot array. The layout binds no
 * variables, so the dirty flag only records that a rebind is pending.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no views mapped by id, only tagged views are collected, and here that is the root
        // alone.
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: slot 0 holds the root, which the constructor casts to FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because slot 0 is the root, contentFrame and the root view are the same object.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // Every bit starts dirty; invalidateAll then sets the mask to 1 and schedules the first
        // rebind.
        this.mDirtyFlags = -1;
        // Clears the plain tag that marked the root for mapBindings.
        this.contentFrame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // Resetting the flag to zero is the entire rebind here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
