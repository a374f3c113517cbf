/*
 * Concrete binding for the upload-driver-photo layout: it finds the toolbar and frame by id,
 * passes them to the base constructor and keeps the root LinearLayout. A dirty-flag field tracks
 * whether a rebind is pending. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it, each under the object's lock.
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

import camera.capture.ImageFragment;
import hk.zenrotec.gogodriver.R;

public class ActivityUploadDriverPhotoBindingImpl extends ActivityUploadDriverPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * After construction this holds 0x2, set by invalidateAll, until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes read in the private constructor: 1 is
        // the toolbar and 2 is the frame.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    public ActivityUploadDriverPhotoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the root in slot 0 plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUploadDriverPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root view after the root's own layout tag was cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment replaces the current flags, so after the call exactly 0x2 is
                // set.
                mDirtyFlags = 0x2L;
        }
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
            // The cast throws ClassCastException if id 32 is given an object that is not an
            // ImageFragment.
            setViewModel((ImageFragment) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ImageFragment ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass; after it, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
