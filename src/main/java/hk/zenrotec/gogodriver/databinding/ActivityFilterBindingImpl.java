/*
 * Fills ActivityFilterBinding from a real view tree. A static id table tells mapBindings which
 * views to collect into a three-slot array, and the constructor takes the toolbar, the frame and
 * the root LinearLayout from fixed slots. The layout binds no variables, so the dirty flag only
 * marks a rebind as pending until executeBindings clears it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is always the root, so the toolbar and frame take slots 1 and 2; the 3 passed to
        // mapBindings must exceed the highest slot used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_filter, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows the mask to 1 and schedules the
        // first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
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
        // Returns true for any id and stores nothing, because this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // Clearing the flag to 0 is the whole rebind, since there are no expressions to evaluate;
        // hasPendingBindings then reports false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
