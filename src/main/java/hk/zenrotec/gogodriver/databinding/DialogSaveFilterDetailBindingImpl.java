/*
 * Concrete binding for the save-filter dialog. The constructor maps six views into an array, hands
 * five of them to the base class and keeps the root FrameLayout. No view is updated from the view
 * model: no observable is registered (the count is 0), onFieldChange never reacts, and
 * executeBindings only clears the flags. setViewmodel just stores the reference.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public class DialogSaveFilterDetailBindingImpl extends DialogSaveFilterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array that mapBindings fills. The constructor reads slots 1
        // to 5 by these same indices.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_save_filter_title, 2);
        sViewsWithIds.put(R.id.iv_dismiss, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
        sViewsWithIds.put(R.id.btn_apply, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogSaveFilterDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root at index 0 plus the five ided views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSaveFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered with updateRegistration.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings reports true until executeBindings clears the
                // flags.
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
        // Id 33 routes to setViewmodel; any other id returns false with nothing changed.
        if (33 == variableId) {
            setViewmodel((RegionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RegionSearchViewModel Viewmodel) {
        // This only stores the reference. No flag is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change is never acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A bind pass here just clears the flags, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
