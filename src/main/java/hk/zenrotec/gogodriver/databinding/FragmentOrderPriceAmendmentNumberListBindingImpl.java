/*
 * Binds an AmendmentViewModel to the number-list layout. The second button shows the view model's
 * amountText formatted into a string resource and takes its enabled state from loading. The first
 * and second buttons call applyCounts and submitCounts respectively. Setting the view model, or a
 * change in either observable, only sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then clears the bits and updates just the affected views. The bits are 0x1
 * amountText, 0x2 loading, 0x4 view model and 0x8 full invalidation.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListView;
import hk.zenrotec.ui.button.Button;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;



public class FragmentOrderPriceAmendmentNumberListBindingImpl extends FragmentOrderPriceAmendmentNumberListBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list view's id to slot 3, so mapBindings finds it by id while slots 0 to 2 are
     * found by tag. The base class receives bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_price_amendment_number_list_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;

    public FragmentOrderPriceAmendmentNumberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, two buttons and the list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentNumberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 for amountText and 1 for loading, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (OrderPriceAmendmentNumberListView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new ClickCallback(this, 2, 1);
        // The ids match the cases of _internalCallbackOnClick: mCallback174 carries 1 and
        // mCallback175 carries 2.
        mCallback174 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xe and alone attaches the click listeners,
                // so this single bit makes the next pass fill every view.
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
        // Only variable id 32 is accepted; other ids return false and change nothing.
        if (32 == variableId) {
            setViewModel((AmendmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AmendmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both amountText and loading from the new view
            // model, which may be null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCostText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCostText(ObservableField<String> ViewModelAmountText, int fieldId) {
        // Only fieldId 0, the whole-object change reported by set(), marks bit 0x1 and returns
        // true. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(ObservableBoolean ViewModelLoading, int fieldId) {
        // Same rule for loading, marking bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelAmountTextJavaLangObjectNullViewModelAmountGet = null;
        AmendmentViewModel viewModel = mViewModel;
        java.lang.String mboundView2AndroidStringViewModelAmountTextGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField<String> viewModelAmountText = null;
        boolean viewModelLoadingGet = false;

        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass schedules a
            // pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers an amountText change, a new view model, or full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amountText
                            viewModelAmountText = viewModel.getAmountText();
                        }
                        updateRegistration(0, viewModelAmountText);


                        // With no view model or no amountText the format argument stays null, and
                        // null is formatted into the text.
                        if (viewModelAmountText != null) {
                            // read viewModel.amountText.get()
                            viewModelAmountTextJavaLangObjectNullViewModelAmountGet = viewModelAmountText.get();
                        }


                        // read mboundView2.getResources().getString(2131951823, viewModel.amountText.get())
                        mboundView2AndroidStringViewModelAmountTextGet = mboundView2.getResources().getString(2131951823, viewModelAmountTextJavaLangObjectNullViewModelAmountGet);
                }
                // 0xe covers a loading change, a new view model, or full invalidation. With no
                // view model, loading reads as false.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(1, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the loading value to DataBindingUtilsKt.enabled for the button that calls
            // submitCounts. With no view model that value is false.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.mboundView2, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringViewModelAmountTextGet);
        }
        // Listeners are attached only under full invalidation: mboundView1 calls applyCounts and
        // mboundView2 calls submitCounts.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback174);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback175);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so clicks before one is set do nothing.
        switch(sourceId) {
            case 1: {




                    // viewModel
                    AmendmentViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                        viewModel.applyCounts();
                    }
                break;
            }
            case 2: {




                    // viewModel
                    AmendmentViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                        viewModel.submitCounts();
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amountText
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x3L): viewModel
        flag 3 (0x4L): null
    flag mapping end*/
}
