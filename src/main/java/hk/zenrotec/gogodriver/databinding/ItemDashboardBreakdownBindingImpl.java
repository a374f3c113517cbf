/*
 * Binds a dashboard breakdown row to a DashboardViewModel. Its title and amount fill two
 * TextViews, and two observable flags set the visibility of an expand icon and an info icon. A
 * click on the row launches one of two coroutines in the view model's scope, chosen by those same
 * flags. Setters and field callbacks only mark bits in mDirtyFlags and request a rebind;
 * executeBindings consumes the bits under the same lock and updates only the views whose inputs
 * changed. The four observables sit in numbered registration slots that onFieldChange maps back to
 * dirty bits.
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



import androidx.databinding.adapters.TextViewBindingAdapter;


import app.dashboard.DashboardViewModel;
import app.dashboard.EmitBreakdownItems;
import app.dashboard.EmitStatementEvent;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class ItemDashboardBreakdownBindingImpl extends ItemDashboardBreakdownBinding implements ClickCallbackHandler {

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
    // listeners
    private final android.view.View.OnClickListener mCallback195;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public ItemDashboardBreakdownBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five tagged views, indexes 0 to 4, from the inflated tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDashboardBreakdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots. The array order differs from the constructor's field order: index 4
        // is the expand icon, 2 the info icon, 3 the amount text, 1 the heading and 0 the root
        // ConstraintLayout.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.ivExpandCashEarnings.setTag(null);
        this.ivOtherInfo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCashEarnings.setTag(null);
        this.tvHeadingCashEarnings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback195 = new ClickCallback(this, 1, 1);
        // Replaces the all-ones starting value with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 title, 0x2 amount, 0x4 hasExpandView, 0x8 hasOtherDialog, 0x10
                // view model replaced, 0x20 full refresh. Because every mask tested in
                // executeBindings contains 0x20, this one bit redraws everything.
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
        // Only variable id 32, routed to the view model, is accepted; any other id returns false
        // and changes nothing.
        if (32 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-field mask, so replacing the view model rereads and
            // re-registers all four observables. Passing null resets both texts to empty and both
            // icons to GONE.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasExpandView((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasOtherDialog((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the observable is set, marks the
        // row dirty; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasExpandView(ObservableBoolean ViewModelHasExpandView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasOtherDialog(ObservableBoolean ViewModelHasOtherDialog, int fieldId) {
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
        DashboardViewModel viewModel = mViewModel;
        // The flags are read at click time rather than taken from the last bound values. With no
        // view model, or with neither flag set, the click does nothing.
        if (viewModel != null) {
            // the other-info dialog takes precedence over expanding the item
            if (viewModel.hasOtherDialog.get()) {
                // The job runs in the view model's scope and calls execute with the coroutine's
                // continuation; the return keeps the expand action from also running.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitStatementEvent(viewModel).execute(continuation));
                return;
            }
            if (viewModel.hasExpandView.get()) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitBreakdownItems(viewModel).execute(continuation));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-update sets a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        DashboardViewModel viewModel = mViewModel;
        // viewModel.hasExpandView.get() ? View.VISIBLE : View.GONE
        int viewModelHasExpandViewValue1 = 0;
        // viewModel.hasOtherDialog.get() ? View.VISIBLE : View.GONE
        int viewModelHasOtherDialogValue1 = 0;
        // viewModel.amount.get()
        java.lang.String viewModelAmountGet = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a title change alone gives 0x1, so only the 0x31 tests pass and only
            // tvHeadingCashEarnings is rewritten. The icons and the listener keep their state.
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.title
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Moves the slot 0 listener onto the current view model's title; with no view
                // model the slot holds null and title changes no longer reach this row.
                updateRegistration(0, viewModelTitle);
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.amount
                ObservableField<String> viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.amount;
                }
                updateRegistration(1, viewModelAmount);
                // read viewModel.amount.get()
                viewModelAmountGet = viewModelAmount != null ? viewModelAmount.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.hasExpandView
                ObservableBoolean viewModelHasExpandView = null;
                if (viewModel != null) {
                    viewModelHasExpandView = viewModel.hasExpandView;
                }
                updateRegistration(2, viewModelHasExpandView);
                // read viewModel.hasExpandView.get()
                boolean viewModelHasExpandViewValue = viewModelHasExpandView != null ? viewModelHasExpandView.get() : false;
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= viewModelHasExpandViewValue ? 0x80L : 0x40L;
                }
                // A false or absent flag gives GONE, so the expand icon takes no space in the row.
                viewModelHasExpandViewValue1 = ((viewModelHasExpandViewValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.hasOtherDialog
                ObservableBoolean viewModelHasOtherDialog = null;
                if (viewModel != null) {
                    viewModelHasOtherDialog = viewModel.hasOtherDialog;
                }
                updateRegistration(3, viewModelHasOtherDialog);
                // read viewModel.hasOtherDialog.get()
                boolean viewModelHasOtherDialogValue = viewModelHasOtherDialog != null ? viewModelHasOtherDialog.get() : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= viewModelHasOtherDialogValue ? 0x200L : 0x100L;
                }
                // The info icon follows the same rule, under the flag that also makes a click
                // launch EmitStatementEvent.
                viewModelHasOtherDialogValue1 = ((viewModelHasOtherDialogValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.ivExpandCashEarnings.setVisibility(viewModelHasExpandViewValue1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.ivOtherInfo.setVisibility(viewModelHasOtherDialogValue1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback195);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null amount, from a missing view model or an unset field, clears the text.
            TextViewBindingAdapter.setText(this.tvCashEarnings, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeadingCashEarnings, viewModelTitleGet);
        }
    }

}
