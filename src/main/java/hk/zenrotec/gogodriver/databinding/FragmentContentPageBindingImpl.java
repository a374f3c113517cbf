/*
 * Binds the content page layout. It maps three views and, on each rebind, hands the view model's
 * action handler to the TabLayout as its tab-selected listener. No observables are registered, so
 * only setViewModel or invalidateAll causes work. The RecyclerView is exposed through the parent,
 * but nothing is bound to it here.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.core3.TaggedLambda;

import contentpage.ContentPageViewModel;

public class FragmentContentPageBindingImpl extends FragmentContentPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One view id is mapped to bindings slot 2, the slot later cast to RecyclerView, so that view
     * is found by its id rather than by a tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131362982, 2);
    }

    public FragmentContentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root LinearLayout, 1 the TabLayout and 2 the RecyclerView found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-rebind bit; together with 0x1 it forms 0x3, the only mask
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 32 is accepted; any other id returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((ContentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1; a null model is allowed and clears the tab listener on the next pass.
     */
    @Override
    public void setViewModel(@Nullable ContentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setViewModel arriving during this
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ContentPageViewModel ViewModel = mViewModel;
            TaggedLambda viewModelOnTabSelectedListener = null;

        // getActionHandler is read only when the model changed or on a full rebind. The returned
        // TaggedLambda, null included, is passed unchanged to setOnTabSelectedListener.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.actionHandler
                    viewModelOnTabSelectedListener = ViewModel.getActionHandler();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtilsKt.setOnTabSelectedListener(this.tab, viewModelOnTabSelectedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
