/*
 * Binds a row of five size-filter buttons to a DeliveryFilterViewModel. Each button shows the
 * label of one SizeCategory and is marked selected when the view model's size ObservableField
 * holds that category. Clicking a button writes its category back through setSize. Changes only
 * set bits in mDirtyFlags (0x1 size value changed, 0x2 view model replaced, 0x4 full rebind) and
 * request a rebind. executeBindings then takes and clears those bits and updates only the view
 * properties they cover. Clicks reach _internalCallbackOnClick through ClickCallback objects that
 * carry a source id from 1 to 5.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryFilterViewModel;
import app.delivery.SizeCategory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;



/**
 * Acts as the ClickCallbackHandler for its own five ClickCallback listeners, so all button clicks
 * arrive in one switch keyed by source id.
 */
public class IncludeDeliveryPickOrderFilterSizeBindingImpl extends IncludeDeliveryPickOrderFilterSizeBinding implements ClickCallbackHandler {

    /**
     * Null because the layout has no included child bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra id-only views are collected; every bound view is reached through the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Buttons 1 to 5 stand for the categories in rising order: 20CM, 30CM, 40CM, 50CM and 60CM.
     */
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback213;
    /**
     * The listener numbers do not follow button order: mCallback210 serves button 1 and
     * mCallback214 serves button 5, matching source ids 1 to 5.
     */
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback210;

    public IncludeDeliveryPickOrderFilterSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for the root at index 0 plus the five buttons at
        // indexes 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeDeliveryPickOrderFilterSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for observing the view model's size
        // ObservableField.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been picked out of the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback213 = new ClickCallback(this, 4, 1);
        mCallback211 = new ClickCallback(this, 2, 1);
        mCallback214 = new ClickCallback(this, 5, 1);
        mCallback212 = new ClickCallback(this, 3, 1);
        mCallback210 = new ClickCallback(this, 1, 1);
        // Marks a full rebind before any variable is set, so the first executeBindings attaches
        // the listeners and sets the initial selection.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to take and clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x4 passes both the 0x7 and the 0x6 tests in
            // executeBindings, so every view property is refreshed anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the size ObservableField registered by updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSize((ObservableField<SizeCategory>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSize(ObservableField<SizeCategory> ViewModelSize, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set. Returning true
        // makes the library schedule a rebind that refreshes only the selection.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false to tell the caller
        // it was not handled.
        if (32 == variableId) {
            setViewModel((DeliveryFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryFilterViewModel ViewModel) {
        // Stored before the flag is raised, so the rebind reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryFilterViewModel viewModel = mViewModel;
        ObservableField<SizeCategory> viewModelSize = null;
        SizeCategory viewModelSizeGet = null;
        String labelLessThan20CM = null;
        String labelLessThan30CM = null;
        String labelLessThan40CM = null;
        String labelLessThan50CM = null;
        String labelLessThan60CM = null;
        boolean selectedLessThan20CM = false;
        boolean selectedLessThan30CM = false;
        boolean selectedLessThan40CM = false;
        boolean selectedLessThan50CM = false;
        boolean selectedLessThan60CM = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // labels only depend on the view model itself
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                labelLessThan60CM = DeliveryFilterViewModel.sizeLabel(getRoot().getContext(), SizeCategory.LessThan60CM);
                labelLessThan30CM = DeliveryFilterViewModel.sizeLabel(getRoot().getContext(), SizeCategory.LessThan30CM);
                labelLessThan20CM = DeliveryFilterViewModel.sizeLabel(getRoot().getContext(), SizeCategory.LessThan20CM);
                labelLessThan50CM = DeliveryFilterViewModel.sizeLabel(getRoot().getContext(), SizeCategory.LessThan50CM);
                labelLessThan40CM = DeliveryFilterViewModel.sizeLabel(getRoot().getContext(), SizeCategory.LessThan40CM);
            }

            // read viewModel.size
            if (viewModel != null) {
                viewModelSize = viewModel.getSizeFilter();
            }
            // Re-points slot 0 at the current size field. When the view model is null, passing
            // null drops the listener on the previous field.
            updateRegistration(0, viewModelSize);
            // read viewModel.size.get()
            if (viewModelSize != null) {
                viewModelSizeGet = viewModelSize.get();
            }
            // At most one flag is true. For example, a size of LessThan40CM selects only button 3,
            // and a null size or view model clears all five.
            selectedLessThan60CM = viewModelSizeGet == SizeCategory.LessThan60CM;
            selectedLessThan50CM = viewModelSizeGet == SizeCategory.LessThan50CM;
            selectedLessThan40CM = viewModelSizeGet == SizeCategory.LessThan40CM;
            selectedLessThan20CM = viewModelSizeGet == SizeCategory.LessThan20CM;
            selectedLessThan30CM = viewModelSizeGet == SizeCategory.LessThan30CM;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setSelected(selectedLessThan20CM);
            this.mboundView2.setSelected(selectedLessThan30CM);
            this.mboundView3.setSelected(selectedLessThan40CM);
            this.mboundView4.setSelected(selectedLessThan50CM);
            this.mboundView5.setSelected(selectedLessThan60CM);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback210);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback211);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback212);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback213);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback214);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, labelLessThan20CM);
            TextViewBindingAdapter.setText(this.mboundView2, labelLessThan30CM);
            TextViewBindingAdapter.setText(this.mboundView3, labelLessThan40CM);
            TextViewBindingAdapter.setText(this.mboundView4, labelLessThan50CM);
            TextViewBindingAdapter.setText(this.mboundView5, labelLessThan60CM);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time. Clicks made while no view model is set do nothing.
        switch(sourceId) {
            case 1: {
                DeliveryFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSize(SizeCategory.LessThan20CM);
                }
                break;
            }
            case 2: {
                DeliveryFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSize(SizeCategory.LessThan30CM);
                }
                break;
            }
            case 3: {
                DeliveryFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSize(SizeCategory.LessThan40CM);
                }
                break;
            }
            case 4: {
                DeliveryFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSize(SizeCategory.LessThan50CM);
                }
                break;
            }
            case 5: {
                DeliveryFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSize(SizeCategory.LessThan60CM);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 size changed, 0x2 view model set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
