/*
 * Concrete binding for the roster alert item: it sets the root card's elevation from the view
 * model's hasMultipleAlerts flag and wires taps on the dismiss icon and the apply-now text to
 * coroutines launched in the view model's scope. Changes only set bits in mDirtyFlags under the
 * instance lock, and executeBindings later takes and clears those bits to decide what to redo. Bit
 * 1 marks a change to the observed boolean, bit 2 a new view model and bit 4 a full invalidation.
 * The constructor ends with invalidateAll, so the first pass attaches the click listeners along
 * with the elevation.
 */
package hk.zenrotec.gogodriver.databinding;

import orderlist.DismissRosterAlert;
import app.driver.coroutines.OrderListViewModel;
import app.driver.coroutines.SnoozeRosterAlertAndShowBanner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.ui.card.Card;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class ItemApplyOaRosterAlertBindingImpl extends ItemApplyOaRosterAlertBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final Card mboundView0;
    /**
     * Built once in the constructor and attached only on a pass that sees bit 4, so they stay on
     * the views across later rebinds.
     */
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback102;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys pair with slots 3 and 4 of the mapped array, which the private constructor gives to
        // ivAlert and tvApplyOaRosterAlert.
        sparseIntArray.put(2131362658, 3);
        sViewsWithIds.put(2131363573, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        float dimension;
        boolean showPendingActionsAlert;
        long dirtyFlags;
        synchronized (this) {
            showPendingActionsAlert = false;
            dimension = 0.0f;
            // The flags are copied and cleared while locked, so a change that arrives during the
            // rest of this pass sets fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderListViewModel orderListViewModel = this.mViewModel;
        long viewModelFlags = dirtyFlags & 7;
        if (viewModelFlags != 0) {
            // Registering local field 0 on each such pass keeps the binding listening to the
            // current model's observable. With a null model the registration is cleared and the
            // flag stays false.
            ObservableBoolean observableBoolean = orderListViewModel != null ? orderListViewModel.hasMultipleAlerts : null;
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                showPendingActionsAlert = observableBoolean.get();
            }
            if (viewModelFlags != 0) {
                if (showPendingActionsAlert) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // For example, after setViewModel the flags are 2. Since 2 & 7 is non-zero, the
            // elevation is recomputed from one of two dimension resources, and since 2 & 4 is
            // zero, the listeners are left as they are.
            dimension = this.mboundView0.getResources().getDimension(showPendingActionsAlert ? 2131166230 : 2131166189);
        }
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapter.setOnClick(this.ivDismiss, this.mCallback102);
            ViewBindingAdapter.setOnClick(this.tvApplyOaRosterApplyNow, this.mCallback101);
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView0.setCardElevation(dimension);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Only local field 0, the hasMultipleAlerts registration, is tracked.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelIsShowPendingActionsAlert((ObservableBoolean) obj, fieldId);
    }

    private boolean onChangeViewModelIsShowPendingActionsAlert(ObservableBoolean observableBoolean, int i) {
        // A field id of 0 means the whole observable changed; any other id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 32 is accepted, and its value must be an OrderListViewModel or the cast
        // throws.
        if (32 != i) {
            return false;
        }
        setViewModel((OrderListViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(OrderListViewModel orderListViewModel) {
        this.mViewModel = orderListViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-register the observable and recompute the elevation.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public ItemApplyOaRosterAlertBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemApplyOaRosterAlertBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 matches the single observable slot used by updateRegistration. Slots 1 and 2 are
        // tagged views whose tags are cleared below, along with the root card's.
        super(dataBindingComponent, view, 1, (ImageView) objArr[3], (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.ivDismiss.setTag(null);
        Card card = (Card) objArr[0];
        this.mboundView0 = card;
        card.setTag(null);
        this.tvApplyOaRosterApplyNow.setTag(null);
        setRootTag(view);
        // Ids 2 and 1 match the branches of _internalCallbackOnClick that launch
        // DismissRosterAlert and SnoozeRosterAlertAndShowBanner; executeBindings attaches the
        // first to ivDismiss and the second to the apply-now text.
        this.mCallback102 = new ClickCallback(this, 2, 1);
        this.mCallback101 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // A tap does nothing while no view model is set. Otherwise the work runs in the view
        // model's scope, so it is cancelled when that scope is.
        if (i != 1) {
            if (i == 2) {
                OrderListViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissRosterAlert(viewModel, null));
                }
            }
        } else {
            OrderListViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoozeRosterAlertAndShowBanner(viewModel, null));
            }
        }
    }
}
