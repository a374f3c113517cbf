/*
 * Keeps the toolbar's views in step with an OrderListViewModel. Eight observable fields of the
 * view model are watched, and each one is registered under its own local field id. A change to a
 * field, a new view model or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then re-reads only the fields whose masks match, derives visibility, icons and
 * texts, and writes them to the views. The subtitle text is built in two stages: first from the
 * region's loading state, then from the pending order count. The four clickable views share one
 * handler that routes each click by source id to the view model.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import coroutines.CoroutineLauncher;


import app.driver.coroutines.OrderListViewModel;
import app.driver.coroutines.RegionState;
import pickorder.FilterClickBlock;

import app.order.item.DriverHomeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;

/**
 * Binds the toolbar views to an OrderListViewModel. Each observed field or input owns one bit of
 * mDirtyFlags, and a view is rebound only when its mask shares a bit with the snapshot taken in
 * executeBindings.
 */
public class ToolbarVanPickOrderBindingImpl extends ToolbarVanPickOrderBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x80 belong to local fields 0 to 7, 0x100 to the view model and 0x400 to
     * invalidate-all. The starting value of -1 makes hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The four callbacks are final and built once in the constructor. They are attached to views
     * only when a pass sees the invalidate-all bit 0x400.
     */
    private final android.view.View.OnClickListener mCallback259;
    private final android.view.View.OnClickListener mCallback261;
    private final android.view.View.OnClickListener mCallback262;
    private final android.view.View.OnClickListener mCallback260;

    public ToolbarVanPickOrderBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the 6 tagged views of the layout into an array indexed by tag
        // number, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarVanPickOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, one for each case in onFieldChange and each id passed to
        // updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.ivFilter.setTag(null);
        this.ivRouteFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgHeaderButtons.setTag(null);
        this.tvCurrentLocationSubtitle.setTag(null);
        this.tvCurrentLocationTitle.setTag(null);
        // Records this binding on the root view, so a later bind on the same root can return it.
        setRootTag(root);
        // listeners
        mCallback259 = new ClickCallback(this, 1, 1);
        mCallback261 = new ClickCallback(this, 3, 1);
        mCallback262 = new ClickCallback(this, 4, 1);
        mCallback260 = new ClickCallback(this, 2, 1);
        // Schedules the first full pass, so every view gets its initial values and its click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every view-update mask in executeBindings includes
                // 0x400, so this bit alone makes a pass rewrite all views and re-read all fields.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((OrderListViewModel) variable);
        }
        else if (24 == variableId) {
            setPickOrderContainerViewModel((DriverHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask, so the next pass re-reads all eight fields
            // and moves each listener registration to the new view model's observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPickOrderContainerViewModel(@androidx.annotation.Nullable DriverHomeViewModel PickOrderContainerViewModel) {
        this.mPickOrderContainerViewModel = PickOrderContainerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. By that code, id
        // 3 is registered for pendingOrderCount and id 6 for isLoading, whatever the case methods
        // are called. Returning true lets the base class schedule a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentLocation((ObservableField<RegionState>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentLocationSubtitleDrawable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRouteFilterIcon((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFilterCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFilterIcon((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentLocationDrawable((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsCourier((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasFilter((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocation(ObservableField<RegionState> ViewModelCurrentLocation, int fieldId) {
        // Only fieldId 0, which is the id an observable reports for a change of its whole value,
        // sets the bit. Any other property id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationSubtitleDrawable(ObservableInt ViewModelCurrentLocationSubtitleDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteFilterIcon(ObservableField<java.lang.Integer> ViewModelRouteFilterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 here is the pending order count. It appears in mask 0x509, so a count change re-runs
     * the region and subtitle branch.
     */
    private boolean onChangeViewModelFilterCount(ObservableInt ViewModelFilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterIcon(ObservableField<java.lang.Integer> ViewModelFilterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationDrawable(ObservableInt ViewModelCurrentLocationDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the isLoading field, which drives the three visibility updates.
     */
    private boolean onChangeViewModelIsCourier(ObservableBoolean ViewModelIsCourier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFilter(ObservableBoolean ViewModelHasFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives while views
        // are being written therefore sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        OrderListViewModel viewModel = mViewModel;
        RegionState viewModelCurrentLocationValue = null;
        boolean viewModelCurrentLocationLoading = false;
        int viewModelCurrentLocationSubtitleDrawableValue = 0;
        int viewModelRouteFilterIconValue = 0;
        int viewModelFilterIconValue = 0;
        int viewModelCurrentLocationDrawableValue = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelHasFilterViewVISIBLEViewGONE = 0;
        int viewModelPendingOrderCountValue = 0;
        boolean viewModelHasPendingOrders = false;

        // 0x5ff covers the eight field bits, the view model bit and the invalidate-all bit. The
        // pending count block below sits outside this test because it depends on the derived bit
        // 0x8000.
        if ((dirtyFlags & 0x5ffL) != 0) {

            // 0x509 is invalidate-all, view model, pending count (0x8) and regionState (0x1). The
            // subtitle depends on both fields, so a change to either one re-derives the loading
            // state.
            if ((dirtyFlags & 0x509L) != 0) {
                ObservableField viewModelCurrentLocation = null;
                if (viewModel != null) {
                    // read ViewModel.regionState
                    viewModelCurrentLocation = viewModel.regionState;
                }
                // Registering under id 0 replaces the listener on any earlier regionState
                // observable. Passing null, as happens when the view model is null, drops the
                // registration.
                updateRegistration(0, viewModelCurrentLocation);

                if (viewModelCurrentLocation != null) {
                    // read ViewModel.currentLocation.get()
                    viewModelCurrentLocationValue = (RegionState) viewModelCurrentLocation.get();
                }
                if (viewModelCurrentLocationValue != null) {
                    // read ViewModel.currentLocation.get().loading
                    viewModelCurrentLocationLoading = viewModelCurrentLocationValue.isLoading();
                }
                // Bits above 0x400 are never set by listeners; they only record which branch this
                // pass took. 0x10000 means the region is loading, and 0x8000 means it is not, so
                // the pending count must be read.
                if ((dirtyFlags & 0x509L) != 0) {
                    if (viewModelCurrentLocationLoading) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableInt viewModelCurrentLocationSubtitleDrawable = null;
                if (viewModel != null) {
                    // read ViewModel.currentLocationSubtitleDrawable
                    viewModelCurrentLocationSubtitleDrawable = viewModel.currentLocationSubtitleDrawable;
                }
                updateRegistration(1, viewModelCurrentLocationSubtitleDrawable);

                if (viewModelCurrentLocationSubtitleDrawable != null) {
                    // read ViewModel.currentLocationSubtitleDrawable.get()
                    viewModelCurrentLocationSubtitleDrawableValue = viewModelCurrentLocationSubtitleDrawable.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableField viewModelRouteFilterIcon = null;
                if (viewModel != null) {
                    // read ViewModel.routeFilterIcon
                    viewModelRouteFilterIcon = viewModel.routeFilterIcon;
                }
                updateRegistration(2, viewModelRouteFilterIcon);

                // read safeUnbox(ViewModel.routeFilterIcon.get())
                viewModelRouteFilterIconValue = ViewDataBinding.safeUnbox(viewModelRouteFilterIcon != null ? (Integer) viewModelRouteFilterIcon.get() : null);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                ObservableField viewModelFilterIcon = null;
                if (viewModel != null) {
                    // read ViewModel.filterIcon
                    viewModelFilterIcon = viewModel.filterIcon;
                }
                updateRegistration(4, viewModelFilterIcon);

                // read safeUnbox(ViewModel.filterIcon.get())
                viewModelFilterIconValue = ViewDataBinding.safeUnbox(viewModelFilterIcon != null ? (Integer) viewModelFilterIcon.get() : null);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableInt viewModelCurrentLocationDrawable = null;
                if (viewModel != null) {
                    // read ViewModel.iconRes
                    viewModelCurrentLocationDrawable = viewModel.iconRes;
                }
                updateRegistration(5, viewModelCurrentLocationDrawable);

                if (viewModelCurrentLocationDrawable != null) {
                    // read ViewModel.iconRes.get()
                    viewModelCurrentLocationDrawableValue = viewModelCurrentLocationDrawable.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableBoolean viewModelIsLoading = null;
                boolean viewModelIsLoadingValue = false;
                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(6, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.get()
                    viewModelIsLoadingValue = viewModelIsLoading.get();
                }
                // 0x4000 and 0x2000 record the isLoading branch. The two lines after this block
                // compute the opposite visibilities that the view updates use.
                if ((dirtyFlags & 0x540L) != 0) {
                    if (viewModelIsLoadingValue) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x540L) != 0) {
                    if (!viewModelIsLoadingValue) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read ViewModel.isLoading.get() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = viewModelIsLoadingValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableBoolean viewModelHasFilter = null;
                boolean viewModelHasFilterValue = false;
                if (viewModel != null) {
                    // read ViewModel.hasFilter
                    viewModelHasFilter = viewModel.hasFilter;
                }
                updateRegistration(7, viewModelHasFilter);

                if (viewModelHasFilter != null) {
                    // read ViewModel.hasFilter.get()
                    viewModelHasFilterValue = viewModelHasFilter.get();
                }
                // 0x100000 and 0x80000 record the hasFilter branch. Only the VISIBLE or GONE
                // result is written, to ivFilter.
                if ((dirtyFlags & 0x580L) != 0) {
                    if (viewModelHasFilterValue) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read ViewModel.hasFilter.get() ? View.VISIBLE : View.GONE
                viewModelHasFilterViewVISIBLEViewGONE = viewModelHasFilterValue ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only when this pass found the region not loading. When the region is loading, the
        // count is not read and its registration under id 3 is left as it was.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableInt viewModelPendingOrderCount = null;
            if (viewModel != null) {
                // read ViewModel.pendingOrderCount
                viewModelPendingOrderCount = viewModel.pendingOrderCount;
            }
            updateRegistration(3, viewModelPendingOrderCount);

            if (viewModelPendingOrderCount != null) {
                // read ViewModel.pendingOrderCount.get()
                viewModelPendingOrderCountValue = viewModelPendingOrderCount.get();
            }
            // Example: a count of 3 sets 0x1000, so the formatted count text is built below. A
            // count of 0 or less sets 0x800 instead, and the fixed no-count string at 398 is used.
            viewModelHasPendingOrders = viewModelPendingOrderCountValue > 0;
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelHasPendingOrders) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        java.lang.String viewModelPendingOrderCountText = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Formats the count, boxed as an Integer, into a format string resource of the
            // subtitle view.
            viewModelPendingOrderCountText = tvCurrentLocationSubtitle.getResources().getString(2131953749, Integer.valueOf(viewModelPendingOrderCountValue));
        }
        // When 0x8000 is clear, the region was loading or its bits were not dirty, so any count
        // text is dropped.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (!viewModelHasPendingOrders) {
                viewModelPendingOrderCountText = tvCurrentLocationSubtitle.getResources().getString(2131953750);
            }
        }
        else {
            viewModelPendingOrderCountText = null;
        }
        java.lang.String viewModelCurrentLocationSubtitleText = null;
        // Example: loading gives the loading string. Not loading with a count of 3 gives the
        // formatted text, and a count of 0 gives the no-count string.
        if ((dirtyFlags & 0x509L) != 0) {
            // loading shows its own text, otherwise the pending order count text
            viewModelCurrentLocationSubtitleText = viewModelCurrentLocationLoading ? tvCurrentLocationSubtitle.getResources().getString(2131954942) : viewModelPendingOrderCountText;
        }

        // Each view is written only under the same mask its value was computed under, so a value
        // left at its default is never pushed to a view.
        if ((dirtyFlags & 0x510L) != 0) {

                DataBindingUtilsKt.setVectorDrawable(this.ivFilter, viewModelFilterIconValue);
        }
        // Listeners go on only in a full pass. The callbacks are final, so later partial passes
        // have nothing to change here.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewBindingAdapter.setOnClick(this.ivFilter, mCallback262);
            ViewBindingAdapter.setOnClick(this.ivRouteFilter, mCallback261);
            ViewBindingAdapter.setOnClick(this.tvCurrentLocationSubtitle, mCallback260);
            ViewBindingAdapter.setOnClick(this.tvCurrentLocationTitle, mCallback259);
        }
        if ((dirtyFlags & 0x580L) != 0) {

                this.ivFilter.setVisibility(viewModelHasFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

                DataBindingUtilsKt.setVectorDrawable(this.ivRouteFilter, viewModelRouteFilterIconValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

                this.rgHeaderButtons.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
                this.tvCurrentLocationSubtitle.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
                this.tvCurrentLocationTitle.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x502L) != 0) {

                // The right drawable id is 0 when the view model or its field is null.
                DataBindingUtilsKt.setRightDrawable(this.tvCurrentLocationSubtitle, viewModelCurrentLocationSubtitleDrawableValue);
        }
        if ((dirtyFlags & 0x509L) != 0) {

                TextViewBindingAdapter.setText(this.tvCurrentLocationSubtitle, viewModelCurrentLocationSubtitleText);
        }
        if ((dirtyFlags & 0x520L) != 0) {

                DataBindingUtilsKt.setLeftDrawable(this.tvCurrentLocationTitle, viewModelCurrentLocationDrawableValue);
        }
        // 0x501 leaves out the pending count bit, so a count change does not reset the title. The
        // RegionState passed is null when the view model or its field is null.
        if ((dirtyFlags & 0x501L) != 0) {

                DataBindingUtilsKt.setTextByRegion(this.tvCurrentLocationTitle, viewModelCurrentLocationValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 (title, subtitle and route filter) all call refreshDriverState. Id 4 (the
        // filter icon) launches a FilterClickBlock built around the view model, using the view
        // model's viewModelScope. Each case copies mViewModel into a local and ignores the click
        // if it is null, for example before setViewModel has run.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                OrderListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refreshDriverState();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                OrderListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refreshDriverState();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                OrderListViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null , null, new FilterClickBlock(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                OrderListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refreshDriverState();
                }
                break;
            }
        }
    }
}
