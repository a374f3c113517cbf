/*
 * Drives three views from a TopUpPackagesViewModel: a text view shown only while showErrorMessage
 * is true, and a progress bar and recycler view swapped by isLoading. The two observables are
 * tracked apart: showErrorMessage is local field 0 with dirty bit 0x1, and isLoading is local
 * field 1 with bit 0x2. Bit 0x4 marks a new model and 0x8 a full refresh. executeBindings masks
 * the taken flags so that a change to one observable recomputes only the views depending on it.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpPackagesViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hk.zenrotec.gogodriver.BR;

public class FragmentTopUpPackagesBindingImpl extends FragmentTopUpPackagesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentTopUpPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root, the error text, the progress bar and the recycler view,
        // all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: showErrorMessage as id 0 and isLoading as id 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks, 0xd and 0xe, so a full refresh updates every
                // view.
                mDirtyFlags = 0x8L;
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
        if (33 == variableId) {
            setViewmodel((TopUpPackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TopUpPackagesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new model refreshes both the error text and the
            // loading views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id decides which dirty bit is set: 0 sets 0x1 and 1 sets 0x2.
                return onChangeViewmodelShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowErrorMessage(androidx.databinding.ObservableBoolean ViewmodelShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // Only BR._all marks isLoading dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps later changes for a following pass.
            mDirtyFlags = 0;
        }
        int viewmodelShowErrorMessageViewVisibleViewGone = 0;
        int viewmodelIsLoadingViewGoneViewVisible = 0;
        int viewmodelIsLoadingViewVisibleViewGone = 0;
        boolean viewmodelIsLoadingGet = false;
        TopUpPackagesViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelShowErrorMessage = null;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelShowErrorMessageGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x8, 0x4 and 0x1. For example, an isLoading-only change sets 0x2, and
            // 0x2 & 0xd is 0, so the error text is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showErrorMessage
                        viewmodelShowErrorMessage = viewmodel.showErrorMessage;
                    }
                    // With a null model this unregisters id 0 and the error text hides.
                    updateRegistration(0, viewmodelShowErrorMessage);


                    if (viewmodelShowErrorMessage != null) {
                        // read viewmodel.showErrorMessage.get()
                        viewmodelShowErrorMessageGet = viewmodelShowErrorMessage.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelShowErrorMessageGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.showErrorMessage.get() ? View.VISIBLE : View.GONE
                    viewmodelShowErrorMessageViewVisibleViewGone = ((viewmodelShowErrorMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe combines 0x8, 0x4 and 0x2, so a showErrorMessage-only change (0x1) skips this
            // block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                    // Re-registering id 1 moves the listener to the current model's isLoading.
                    updateRegistration(1, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelIsLoadingGet) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read viewmodel.isLoading.get() ? View.GONE : View.VISIBLE
                    viewmodelIsLoadingViewGoneViewVisible = ((viewmodelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewmodelIsLoadingViewVisibleViewGone = ((viewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The error text is VISIBLE only if showErrorMessage is true. A false value or a null
            // model gives GONE.
            this.mboundView1.setVisibility(viewmodelShowErrorMessageViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewmodelIsLoadingViewVisibleViewGone);
            // If isLoading is true, the progress bar shows and the list is gone. If it is false or
            // the model is null, the list shows.
            this.recyclerView.setVisibility(viewmodelIsLoadingViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
