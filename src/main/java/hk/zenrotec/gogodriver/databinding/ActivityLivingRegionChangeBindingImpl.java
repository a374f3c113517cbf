/*
 * Fills ActivityLivingRegionChangeBinding from a real view tree. mapBindings gathers the root
 * LinearLayout, the toolbar and the frame into a three-slot array using the static id table, and
 * the constructor reads them back from fixed slots. Since no variables are bound, the dirty flag
 * just records that a rebind is pending until executeBindings sets it back to zero.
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

public class ActivityLivingRegionChangeBindingImpl extends ActivityLivingRegionChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is cast to Toolbar and 2
        // to FrameLayout, while slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityLivingRegionChangeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size and must be one more than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLivingRegionChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        // All bits start dirty; invalidateAll below sets the mask to 1 and asks for the first
        // rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind or lookup on the same view can find
        // it.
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
        // Reports success for any id while storing nothing, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // Only resets the flag; with no expressions, this is all a rebind does.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
