/*
 * Shows the TopUpFragmentViewModel's loading state by swapping visibility: while isLoading is true
 * the progress bar shows and the recycler view is gone, and the reverse holds when it is false.
 * setViewmodel, invalidateAll and changes to the registered isLoading field set bits in
 * mDirtyFlags. executeBindings takes those bits and recomputes both visibilities in one pass.
 */
package hk.zenrotec.gogodriver.databinding;

import app.topup.TopUpFragmentViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hk.zenrotec.gogodriver.BR;

public class FragmentTopUpBindingImpl extends FragmentTopUpBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view is found by its tag, filling slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentTopUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root frame layout, the progress bar and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, isLoading, is registered as id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it falls inside the 0x7 mask that
                // executeBindings checks.
                mDirtyFlags = 0x4L;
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
        // Only variable id 33 is accepted, and any other id returns false.
        if (33 == variableId) {
            setViewmodel((TopUpFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TopUpFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass reads isLoading from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the field dirty. Other field ids return false.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means changes made during this pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsLoadingViewVisibleViewGone = 0;
        int viewmodelIsLoadingViewGoneViewVisible = 0;
        boolean viewmodelIsLoadingGet = false;
        TopUpFragmentViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading;
                }
                // Follows the current model's isLoading. With a null model the registration is
                // dropped and the flag reads false.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                viewmodelIsLoadingViewVisibleViewGone = ((viewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.isLoading.get() ? View.GONE : View.VISIBLE
                viewmodelIsLoadingViewGoneViewVisible = ((viewmodelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // If isLoading is true, the progress bar is VISIBLE and the list is GONE. If it is
            // false or the model is null, the reverse applies, so exactly one of the two is shown.
            this.mboundView1.setVisibility(viewmodelIsLoadingViewVisibleViewGone);
            this.recyclerView.setVisibility(viewmodelIsLoadingViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
