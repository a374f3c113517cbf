/*
 * Fills ActivityNetCapabilityUpdateBinding from a view tree and stores a DriverProfileViewModel.
 * The static id table makes mapBindings place the root LinearLayout, the toolbar and the frame in
 * a three-slot array. setVariable routes one variable id to setViewModel. The dirty mask shows a
 * pending rebind until executeBindings resets it, and executeBindings reads nothing from the
 * stored view model.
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

import app.driver.ui.DriverProfileViewModel;

import hk.zenrotec.gogodriver.R;

public class ActivityNetCapabilityUpdateBindingImpl extends ActivityNetCapabilityUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slot 0 is the root, so the toolbar and frame go to slots 1 and 2, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.frame, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityNetCapabilityUpdateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 must be larger than every slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityNetCapabilityUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        // Every bit starts dirty; invalidateAll below narrows the mask to 2 and requests the first
        // rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This layout uses the value 2 here, where the binding classes without a variable use
            // 1.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted: for example setVariable(32, model) stores model and returns
        // true, while any other id stores nothing and returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (32 == variableId) {
            this.setViewModel((DriverProfileViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DriverProfileViewModel viewModel) {
        // Stores the reference only; mDirtyFlags is untouched and no rebind is requested, so
        // hasPendingBindings keeps its previous answer.
        this.mViewModel = viewModel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // Resets the mask to zero; the stored view model is not read here.
            this.mDirtyFlags = 0;
        }
    }
}
