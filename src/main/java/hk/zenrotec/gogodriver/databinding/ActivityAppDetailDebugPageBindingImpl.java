/*
 * Concrete binding for the debug-page layout with no variables. The root LinearLayout sits in slot
 * 0 and is passed up as llContainer, so no separate root field is kept. The toolbar is found
 * through its id in slot 1. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings, which has no expressions to evaluate.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class ActivityAppDetailDebugPageBindingImpl extends ActivityAppDetailDebugPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar needs an id mapping. The root occupies slot 0, so mapBindings is sized
        // at 2.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before the binding is used.
     */
    private long mDirtyFlags = -1L;
    public ActivityAppDetailDebugPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAppDetailDebugPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // The root is reached through llContainer here because the parent stores it under that
        // name. Its tag is cleared, then setRootTag tags it with this binding.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
