/*
 * Binds the upload-document layout: it finds the toolbar and frame by id, keeps the root
 * LinearLayout, and holds one DriverProfileViewModel2 variable. Construction maps the views, tags
 * the root and marks the binding dirty. setVariable routes the matching id to setViewModel, and
 * executeBindings only clears the dirty flags, so no view values are set from the variable here.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.DriverProfileViewModel2;
import hk.zenrotec.gogodriver.R;

public class ActivityUploadDocumentBindingImpl extends ActivityUploadDocumentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        // Id-to-slot table for mapBindings: the toolbar goes to slot 1 and the frame to slot 2,
        // while slot 0 is the root, which matches the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    public ActivityUploadDocumentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has matched it, and setRootTag then
        // stores this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment, so any flags set earlier are replaced rather than
                // combined.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while the flags
        // are held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the binding id of the view model variable
        if (32 == variableId) {
            setViewModel((DriverProfileViewModel2) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DriverProfileViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable local fields, so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
