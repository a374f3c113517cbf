/*
 * Binds one dashboard item layout to a DashboardViewModel2. The earning string, the date, a
 * DriverEarning detail and a showDetails flag are pushed into two inherited TextViews, a third
 * TextView and an ImageView. A click on the root row becomes a coroutine in the view model's
 * scope. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later reads and clears those bits under the same lock and touches just the views
 * whose inputs changed. Each observable sits in one of four numbered registration slots, and
 * onFieldChange maps a slot number back to its dirty bit.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.data.net.models.DriverEarning;


import androidx.databinding.adapters.TextViewBindingAdapter;


import app.dashboard.EmitToChannel;
import app.dashboard.DashboardViewModel2;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class ItemDashboardBindingImpl extends ItemDashboardBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback42;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public ItemDashboardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views, indexes 0 to 4, are collected from the inflated tree and handed to
        // the private constructor as one array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, matching cases 0 to 3 in
        // onFieldChange; bindings[1] and bindings[2] become the inherited tvDate and tvEarning.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag each view was located by frees that tag once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        this.tvEarning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ClickCallback(this, 1, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // pass, so every view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 earning, 0x2 date, 0x4 detail, 0x8 showDetails, 0x10 view model
                // replaced, 0x20 full refresh. Every mask tested in executeBindings contains 0x20,
                // so this single bit redraws all views and re-attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including one set after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id accepted here and is routed to the view model; any other id
        // leaves the binding untouched and returns false.
        if (32 == variableId) {
            setViewModel((DashboardViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every per-field mask, so a new view model makes all four
            // observables be reread and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEarning((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((ObservableField<DriverEarning>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDetails((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEarning(ObservableField<String> ViewModelEarning, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField or ObservableBoolean reports
        // when set, marks the item dirty; returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(ObservableField<DriverEarning> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetails(ObservableBoolean ViewModelShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DashboardViewModel2 viewModel = mViewModel;
        // Clicks do nothing while there is no view model or showDetails is false. The flag is read
        // at click time, not taken from the last bound value. The job runs EmitToChannel in the
        // view model's scope, so it is tied to the view model's lifetime rather than to the view.
        if (viewModel != null && viewModel.getShowDetails().get()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitToChannel(viewModel, null));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        DashboardViewModel2 viewModel = mViewModel;
        // viewModel.showDetails.get() ? View.VISIBLE : View.GONE
        int viewModelShowDetailsValue1 = 0;
        // viewModel.earning.get() formatted with the earning string resource
        java.lang.String viewModelEarningText = null;
        // viewModel.detail.get()
        DriverEarning viewModelDetailGet = null;
        // viewModel.date.get()
        java.lang.String viewModelDateGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: when only the date changes, dirtyFlags is 0x2, so only the 0x32 tests pass
            // and only tvDate is written. A new view model (0x10) or a full refresh (0x20) passes
            // every mask.
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.earning
                ObservableField<String> viewModelEarning = null;
                if (viewModel != null) {
                    viewModelEarning = viewModel.getEarning();
                }
                // Re-registering slot 0 moves the listener onto the current view model's
                // observable. With no view model the slot holds null, so later earning changes
                // cannot reach this binding.
                updateRegistration(0, viewModelEarning);
                // read viewModel.earning.get()
                java.lang.String viewModelEarningGet = viewModelEarning != null ? viewModelEarning.get() : null;
                // The earning value is substituted into a format string resource looked up through
                // tvEarning's resources; a null earning is still passed as the argument.
                viewModelEarningText = this.tvEarning.getResources().getString(2131952180, viewModelEarningGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.date
                ObservableField<String> viewModelDate = null;
                if (viewModel != null) {
                    viewModelDate = viewModel.getDate();
                }
                updateRegistration(1, viewModelDate);
                // read viewModel.date.get()
                viewModelDateGet = viewModelDate != null ? viewModelDate.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.detail
                ObservableField<DriverEarning> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetail();
                }
                updateRegistration(2, viewModelDetail);
                // read viewModel.detail.get()
                viewModelDetailGet = viewModelDetail != null ? viewModelDetail.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.showDetails
                ObservableBoolean viewModelShowDetails = null;
                if (viewModel != null) {
                    viewModelShowDetails = viewModel.getShowDetails();
                }
                updateRegistration(3, viewModelShowDetails);
                // read viewModel.showDetails.get()
                boolean viewModelShowDetailsValue = viewModelShowDetails != null ? viewModelShowDetails.get() : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= viewModelShowDetailsValue ? 0x80L : 0x40L;
                }
                // A false or absent flag gives GONE, so the image takes no layout space.
                viewModelShowDetailsValue1 = ((viewModelShowDetailsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener instance never changes, so it is attached only on a full refresh and
            // not on every field change.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback42);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The detail object is passed to setItemTextFromDriverEarning, which decides the text
            // of the third TextView; it is null when there is no view model or no detail.
            DataBindingUtilsKt.setItemTextFromDriverEarning(this.mboundView3, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setVisibility(viewModelShowDetailsValue1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvEarning, viewModelEarningText);
        }
    }

}
