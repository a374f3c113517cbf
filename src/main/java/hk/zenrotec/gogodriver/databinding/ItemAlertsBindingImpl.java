/*
 * Keeps three included alert rows in step with an OrderListViewModel: each row's visibility
 * follows one ObservableBoolean, and a fourth flag picks the bottom margin that all three rows
 * share. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads only the flags whose bits are set, and
 * writes the row roots. The same view model is handed down to each included binding, which then
 * runs its own pending bindings at the end of the pass. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to the three children.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

/**
 * Binds the alerts item: a LinearLayout holding three included alert layouts. Each alert is shown
 * or hidden from one ObservableBoolean on OrderListViewModel, and all three share one bottom
 * margin.
 */
public class ItemAlertsBindingImpl extends ItemAlertsBinding {

    /**
     * The three included layouts all sit inside binding slot 0, the root LinearLayout, and land in
     * slots 1, 2 and 3 in the same order as the names and layout ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root plus one for each included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"item_apply_oa_roster_alert", "item_submit_sticker_photo_alert", "item_submit_bank_account_alert"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_apply_oa_roster_alert, R.layout.item_submit_sticker_photo_alert, R.layout.item_submit_bank_account_alert});
        // Null means no view is looked up by id alone, so every slot comes from tags or includes.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps the inflated root into four slots and hands them to the private constructor. The slot
     * count must match the one given to sIncludes.
     */
    public ItemAlertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are watched: four ObservableBooleans of the view model (ids 1 to 4)
        // and the three included bindings (ids 0, 5 and 6), matching the switch in onFieldChange.
        // Slots 3 and 2 are swapped here because the superclass takes the bank account binding
        // before the sticker photo one.
        super(bindingComponent, root, 7
            , (hk.zenrotec.gogodriver.databinding.ItemApplyOaRosterAlertBinding) bindings[1]
            , (hk.zenrotec.gogodriver.databinding.ItemSubmitBankAccountAlertBinding) bindings[3]
            , (hk.zenrotec.gogodriver.databinding.ItemSubmitStickerPhotoAlertBinding) bindings[2]
            );
        // Marks each child as contained, so a rebind requested by a child is routed through this
        // binding.
        setContainedBinding(this.itemApplyOaRosterAlert);
        setContainedBinding(this.itemSubmitBankAccountAlert);
        setContainedBinding(this.itemSubmitStickerPhotoAlert);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag now that the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Starts with a full refresh, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than ORing into them. That full-refresh bit is part of
     * every mask in executeBindings. Each child is invalidated too, so the child passes at the end
     * of executeBindings rebind them completely.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        itemApplyOaRosterAlert.invalidateAll();
        itemSubmitStickerPhotoAlert.invalidateAll();
        itemSubmitBankAccountAlert.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or any of the three children still has work. A child's state
     * counts because the children rebind inside this binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemApplyOaRosterAlert.hasPendingBindings()) {
            return true;
        }
        if (itemSubmitStickerPhotoAlert.hasPendingBindings()) {
            return true;
        }
        if (itemSubmitBankAccountAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 32 is the view model variable. Any other id returns false, so callers can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask, so swapping the model re-reads all four flags, re-registers
     * their listeners and passes the new model to the children. Null is allowed, and every flag
     * then reads as false.
     */
    @Override
    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the view model variable changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Children receive the same owner, so they observe with the same lifecycle as this item.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemApplyOaRosterAlert.setLifecycleOwner(lifecycleOwner);
        itemSubmitStickerPhotoAlert.setLifecycleOwner(lifecycleOwner);
        itemSubmitBankAccountAlert.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on a registered local field to its handler. Ids 1 to 4 match the
     * updateRegistration calls in executeBindings (sticker, pending actions, OA roster, bank
     * account missing), and ids 0, 5 and 6 are the children. Returning true tells the framework
     * that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubmitBankAccountAlert((hk.zenrotec.gogodriver.databinding.ItemSubmitBankAccountAlertBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowStickerAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowPendingActionsAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowOaRosterAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowBankAccountMissingAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemSubmitStickerPhotoAlert((hk.zenrotec.gogodriver.databinding.ItemSubmitStickerPhotoAlertBinding) object, fieldId);
            case 6 :
                return onChangeItemApplyOaRosterAlert((hk.zenrotec.gogodriver.databinding.ItemApplyOaRosterAlertBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSubmitBankAccountAlert(hk.zenrotec.gogodriver.databinding.ItemSubmitBankAccountAlertBinding ItemSubmitBankAccountAlert, int fieldId) {
        // Only whole-object notices (BR._all) mark a field dirty. Each handler below follows the
        // same rule with its own bit, from 0x1 to 0x40. ObservableBoolean reports every set as
        // BR._all, so each real flag change gets through.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowStickerAlert(androidx.databinding.ObservableBoolean ViewModelIsShowStickerAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPendingActionsAlert(androidx.databinding.ObservableBoolean ViewModelIsShowPendingActionsAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowOaRosterAlert(androidx.databinding.ObservableBoolean ViewModelIsShowOaRosterAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBankAccountMissingAlert(androidx.databinding.ObservableBoolean ViewModelIsShowBankAccountMissingAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubmitStickerPhotoAlert(hk.zenrotec.gogodriver.databinding.ItemSubmitStickerPhotoAlertBinding ItemSubmitStickerPhotoAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemApplyOaRosterAlert(hk.zenrotec.gogodriver.databinding.ItemApplyOaRosterAlertBinding ItemApplyOaRosterAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs during the rebind pass. It copies and clears the dirty bits, recomputes only the values
     * whose bits are set, writes them to the child roots and then lets each child run its own
     * bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowOaRosterAlertVisibility = 0;
        int viewModelIsShowStickerAlertVisibility = 0;
        OrderListViewModel viewModel = mViewModel;
        boolean viewModelIsShowPendingActionsAlertGet = false;
        boolean viewModelIsShowOaRosterAlertGet = false;
        float alertMarginBottom = 0f;
        int viewModelIsShowBankAccountMissingAlertVisibility = 0;
        ObservableBoolean viewModelIsShowBankAccountMissingAlert = null;
        ObservableBoolean viewModelIsShowStickerAlert = null;
        boolean viewModelIsShowBankAccountMissingAlertGet = false;
        ObservableBoolean viewModelIsShowPendingActionsAlert = null;
        boolean viewModelIsShowStickerAlertGet = false;
        ObservableBoolean viewModelIsShowOaRosterAlert = null;

        // 0x19e is the union of the four flag bits, the model bit 0x80 and the full-refresh bit
        // 0x100. A change reported only by a child binding (0x1, 0x20 or 0x40) skips all reads
        // here.
        if (((dirtyFlags & 0x19eL) != 0)) {


            // Example: after setViewModel the flags hold 0x80, and 0x80 & 0x182 is non-zero, so
            // the sticker flag is read. If only the pending actions flag fired (0x4), 0x4 & 0x182
            // is zero and this block is skipped.
            if (((dirtyFlags & 0x182L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isShowStickerAlert
                        viewModelIsShowStickerAlert = viewModel.isShowStickerAlert;
                    }
                    // Registering id 1 with the current observable moves the listener off any
                    // previous model's flag. With a null model it only unregisters.
                    updateRegistration(1, viewModelIsShowStickerAlert);


                    // A null model or observable leaves the value false, which maps to GONE below.
                    if (viewModelIsShowStickerAlert != null) {
                        // read viewModel.isShowStickerAlert.get()
                        viewModelIsShowStickerAlertGet = viewModelIsShowStickerAlert.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsShowStickerAlertGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isShowStickerAlert.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowStickerAlertVisibility = ((viewModelIsShowStickerAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The pending actions flag sets no visibility. It only chooses the margin dimension.
            if (((dirtyFlags & 0x184L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isShowPendingActionsAlert
                        viewModelIsShowPendingActionsAlert = viewModel.isShowPendingActionsAlert;
                    }
                    updateRegistration(2, viewModelIsShowPendingActionsAlert);


                    // When the model or the flag is null, the value stays false and the second
                    // dimension is used.
                    if (viewModelIsShowPendingActionsAlert != null) {
                        // read viewModel.isShowPendingActionsAlert.get()
                        viewModelIsShowPendingActionsAlertGet = viewModelIsShowPendingActionsAlert.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsShowPendingActionsAlertGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // bottom margin dimension depends on whether pending actions are shown
                    alertMarginBottom = getRoot().getResources().getDimension(viewModelIsShowPendingActionsAlertGet ? 2131166211 : 2131166230);
            }
            // The OA roster flag drives the row in slot 1.
            if (((dirtyFlags & 0x188L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isShowOaRosterAlert
                        viewModelIsShowOaRosterAlert = viewModel.isShowOaRosterAlert;
                    }
                    updateRegistration(3, viewModelIsShowOaRosterAlert);


                    if (viewModelIsShowOaRosterAlert != null) {
                        // read viewModel.isShowOaRosterAlert.get()
                        viewModelIsShowOaRosterAlertGet = viewModelIsShowOaRosterAlert.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsShowOaRosterAlertGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isShowOaRosterAlert.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowOaRosterAlertVisibility = ((viewModelIsShowOaRosterAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The bank account missing flag drives the row in slot 3.
            if (((dirtyFlags & 0x190L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isShowBankAccountMissingAlert
                        viewModelIsShowBankAccountMissingAlert = viewModel.isShowBankAccountMissingAlert;
                    }
                    updateRegistration(4, viewModelIsShowBankAccountMissingAlert);


                    if (viewModelIsShowBankAccountMissingAlert != null) {
                        // read viewModel.isShowBankAccountMissingAlert.get()
                        viewModelIsShowBankAccountMissingAlertGet = viewModelIsShowBankAccountMissingAlert.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsShowBankAccountMissingAlertGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isShowBankAccountMissingAlert.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowBankAccountMissingAlertVisibility = ((viewModelIsShowBankAccountMissingAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {
            // The margin is written to all three roots together, and only when the pending actions
            // flag, the model or a full refresh is dirty. Otherwise the rows keep the margin they
            // already have.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setLayoutMarginBottom(this.itemApplyOaRosterAlert.getRoot(), alertMarginBottom);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setLayoutMarginBottom(this.itemSubmitBankAccountAlert.getRoot(), alertMarginBottom);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setLayoutMarginBottom(this.itemSubmitStickerPhotoAlert.getRoot(), alertMarginBottom);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Each visibility write is gated by the same mask that computed the value, so a row
            // whose flag did not change keeps its current visibility.
            this.itemApplyOaRosterAlert.getRoot().setVisibility(viewModelIsShowOaRosterAlertVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Children get the model only when it is replaced or on a full refresh. Flag changes
            // alone do not pass it down again.
            this.itemApplyOaRosterAlert.setViewModel(viewModel);
            this.itemSubmitBankAccountAlert.setViewModel(viewModel);
            this.itemSubmitStickerPhotoAlert.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.itemSubmitBankAccountAlert.getRoot().setVisibility(viewModelIsShowBankAccountMissingAlertVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.itemSubmitStickerPhotoAlert.getRoot().setVisibility(viewModelIsShowStickerAlertVisibility);
        }
        // Children execute after the model has been handed down, so they bind against the new
        // model in this same pass. They run even when none of this binding's own bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemApplyOaRosterAlert);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemSubmitStickerPhotoAlert);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemSubmitBankAccountAlert);
    }
}
