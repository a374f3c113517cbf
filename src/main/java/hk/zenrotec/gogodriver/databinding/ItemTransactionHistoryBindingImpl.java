/*
 * Binds one transaction history row to a TransactionItemViewModel. setItemmodel stores the model,
 * and observers on seven of its observable fields set bits in mDirtyFlags. executeBindings takes
 * and clears those bits, rereads only the fields whose bits are set, and pushes the values into
 * the row's image and text views. Status visibility is worked out in stages: extra high bits set
 * on the local copy of the flags record which branch each decision took, so later stages read only
 * what they need. A click on the root launches an action in the model's view model scope, and text
 * changes in the date view are written back into the model's date field.
 */
package hk.zenrotec.gogodriver.databinding;


import app.driver.TransactionItemViewModel;
import app.driver.ItemModelAction;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import hk.zenrotec.gogodriver.data.topup.RequestStatus;
import hk.zenrotec.gogodriver.data.topup.Status;

import androidx.databinding.adapters.TextViewBindingAdapter;
import coroutines.CoroutineLauncher;
import app.binding2.ViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;

/**
 * Implements ClickCallbackHandler; the root click listener is built with this binding as its
 * handler.
 */
public class ItemTransactionHistoryBindingImpl extends ItemTransactionHistoryBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no extra id-only views, so
        // mapBindings finds every bound view through the layout's tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback195;

    public ItemTransactionHistoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers nine views into an array: the root ConstraintLayout at index 0 and
        // the eight child views at indexes 1 to 8, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, 0 to 6, that onFieldChange handles; the cast
        // views must follow the parent constructor's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were used only to find the views during mapping, so each bound view's tag is
        // cleared afterwards.
        this.ivChevron.setTag(null);
        this.ivStatusIcon.setTag(null);
        this.ivTaxIncluded.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvMethod.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTaxIncluded.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback195 = new ClickCallback(this, 1, 0);
        // Schedules the first full bind. Only the full-invalidate bit installs the root click
        // listener and the date text watcher, so without this call the row would never react to
        // clicks or edits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidate bit, and every mask in executeBindings includes it
                // (for example 0x1ff & 0x100 is nonzero), so the next pass refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the itemmodel variable
        if (16 == variableId) {
            setItemmodel((TransactionItemViewModel) variable);
        }
        else {
            // Only id 16 is handled; returning false tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(@Nullable TransactionItemViewModel Itemmodel) {
        // Bit 0x80 is in every field mask, so replacing the model makes the next pass reread each
        // field and move all seven observers over to the new model's fields.
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Reports the change under id 16, the same id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot N
        // sets bit 1 << N. For example, a change to the isPendingDelivery() field arrives as slot
        // 6 and sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelTaxIncluded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemmodelAmount((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeItemmodelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemmodelIsMoMo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemmodelStatus((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.topup.RequestStatus>) object, fieldId);
            case 5 :
                return onChangeItemmodelShowGoCoinsIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemmodelIsPendingDeliveryOrder((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelTaxIncluded(androidx.databinding.ObservableBoolean ItemmodelTaxIncluded, int fieldId) {
        // field id 0 means "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelAmount(androidx.databinding.ObservableFloat ItemmodelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelDate(androidx.databinding.ObservableField<java.lang.String> ItemmodelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsMoMo(androidx.databinding.ObservableBoolean ItemmodelIsMoMo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelStatus(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.topup.RequestStatus> ItemmodelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelShowGoCoinsIcon(androidx.databinding.ObservableBoolean ItemmodelShowGoCoinsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsPendingDeliveryOrder(androidx.databinding.ObservableBoolean ItemmodelIsPendingDeliveryOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setItemmodel call during the pass cannot
        // switch models halfway through.
        TransactionItemViewModel itemmodel = mItemmodel;
        java.lang.String itemmodelDateGet = null;
        hk.zenrotec.gogodriver.data.topup.RequestStatus itemmodelStatusGetValue = null;
        androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.topup.RequestStatus> itemmodelStatus = null;
        androidx.databinding.ObservableFloat itemmodelAmount = null;
        float itemmodelAmountGet = 0f;
        boolean itemmodelTaxIncludedGet = false;
        androidx.databinding.ObservableBoolean itemmodelTaxIncluded = null;
        int taxIncludedVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemmodelDate = null;
        hk.zenrotec.gogodriver.data.topup.Status itemmodelStatusGetStatus = null;
        androidx.databinding.ObservableBoolean itemmodelIsMoMo = null;
        boolean itemmodelIsMoMoGet = false;
        androidx.databinding.ObservableBoolean itemmodelShowGoCoinsIcon = null;
        boolean showGoCoinsIcon = false;
        androidx.databinding.ObservableBoolean itemmodelIsPendingDeliveryOrder = null;
        boolean itemmodelIsPendingDeliveryOrderGet = false;
        int ivChevronVisibleGone = 0;
        boolean notPendingDeliveryOrder = false;
        boolean hideStatus = false;
        boolean showStatus = false;
        boolean hasVisibleStatus = false;
        boolean tvStatusGone = false;
        int tvStatusVisibility = 0;
        boolean pending = false;
        boolean pendingOrRejected = false;
        int ivStatusIconVisibility = 0;

        // 0x1ff covers the nine tracked bits. When none are set, every read is skipped and only
        // the later stages run, each gated by its own mask.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the tax field, the model or a full invalidate. The tax views follow the
            // field returned by isOrderCompleted(); a missing model or field leaves the value
            // false, so both views are GONE.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.taxIncluded
                        itemmodelTaxIncluded = itemmodel.isOrderCompleted();
                    }
                    // Registration runs even when the field is null, so slot 0 always tracks the
                    // current model's field.
                    updateRegistration(0, itemmodelTaxIncluded);


                    if (itemmodelTaxIncluded != null) {
                        // read itemmodel.taxIncluded.get()
                        itemmodelTaxIncludedGet = itemmodelTaxIncluded.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemmodelTaxIncludedGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            // read itemmodel.taxIncluded.get() ? View.VISIBLE : View.GONE
            taxIncludedVisibility = ((itemmodelTaxIncludedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hideStatus comes from isNotTopUp(). When it is false, both 0x200000 and 0x100000 are
            // set on the local flags, and that pair is what sends the pass into the status reads
            // further down.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.hideStatus
                        hideStatus = itemmodel.isNotTopUp();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(hideStatus) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read !itemmodel.hideStatus
                showStatus = !hideStatus;
                if((dirtyFlags & 0x190L) != 0) {
                    if(showStatus) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Amount falls back to 0f when the model or the field is missing; the value is pushed
            // to tvAmount under the same 0x182 mask.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.amount
                        itemmodelAmount = itemmodel.getAmount();
                    }
                    updateRegistration(1, itemmodelAmount);


                    if (itemmodelAmount != null) {
                        // read itemmodel.amount.get()
                        itemmodelAmountGet = itemmodelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.date
                        itemmodelDate = itemmodel.getDateText();
                    }
                    updateRegistration(2, itemmodelDate);


                    if (itemmodelDate != null) {
                        // read itemmodel.date.get()
                        itemmodelDateGet = itemmodelDate.get();
                    }
            }
            // The wallet flag and the status are read together because setIsMoMoWallet needs both.
            // 0x198 covers every bit in 0x190, so the status value and its getStatus() result are
            // already loaded whenever the status views are updated.
            if ((dirtyFlags & 0x198L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.isMoMo
                        itemmodelIsMoMo = itemmodel.isMomo();
                        // read itemmodel.status
                        itemmodelStatus = itemmodel.getStatusField();
                    }
                    updateRegistration(3, itemmodelIsMoMo);
                    updateRegistration(4, itemmodelStatus);


                    if (itemmodelIsMoMo != null) {
                        // read itemmodel.isMoMo.get()
                        itemmodelIsMoMoGet = itemmodelIsMoMo.get();
                    }
                    if (itemmodelStatus != null) {
                        // read itemmodel.status.get()
                        itemmodelStatusGetValue = itemmodelStatus.get();
                    }


                    if (itemmodelStatusGetValue != null) {
                        // read itemmodel.status.get().getStatus()
                        itemmodelStatusGetStatus = itemmodelStatusGetValue.getStatus();
                    }
            }
            // The value feeds tvAmount.setShowGoCoinsIcon and stays false when the model or its
            // getShowCheckbox() field is missing.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.showGoCoinsIcon
                        itemmodelShowGoCoinsIcon = itemmodel.getShowCheckbox();
                    }
                    updateRegistration(5, itemmodelShowGoCoinsIcon);


                    if (itemmodelShowGoCoinsIcon != null) {
                        // read itemmodel.showGoCoinsIcon.get()
                        showGoCoinsIcon = itemmodelShowGoCoinsIcon.get();
                    }
            }
            // A true isPendingDelivery() value shows the chevron and turns off the amount's sign.
            // For example, true gives ivChevron VISIBLE and setShowSign(false).
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.isPendingDeliveryOrder
                        itemmodelIsPendingDeliveryOrder = itemmodel.isPendingDelivery();
                    }
                    updateRegistration(6, itemmodelIsPendingDeliveryOrder);


                    if (itemmodelIsPendingDeliveryOrder != null) {
                        // read itemmodel.isPendingDeliveryOrder.get()
                        itemmodelIsPendingDeliveryOrderGet = itemmodelIsPendingDeliveryOrder.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(itemmodelIsPendingDeliveryOrderGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read itemmodel.isPendingDeliveryOrder.get() ? View.VISIBLE : View.GONE
                ivChevronVisibleGone = ((itemmodelIsPendingDeliveryOrderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !itemmodel.isPendingDeliveryOrder.get()
                notPendingDeliveryOrder = !itemmodelIsPendingDeliveryOrderGet;
            }
        }
        // This runs only when hideStatus was false. It reloads the status so hasVisibleStatus
        // means a status value is present and tvStatusGone means that value's status is APPROVED.
        if ((dirtyFlags & 0x300000L) != 0) {
                if(itemmodel != null) {
                    // read itemmodel.status
                    itemmodelStatus = itemmodel.getStatusField();
                }
            updateRegistration(4, itemmodelStatus);


            if (itemmodelStatus != null) {
                // read itemmodel.status.get()
                itemmodelStatusGetValue = itemmodelStatus.get();
            }
            if((dirtyFlags & 0x100000L) != 0) {
                // read itemmodel.status.get() != null
                hasVisibleStatus = itemmodelStatusGetValue != null;
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(itemmodelStatusGetValue != null) {
                        // read itemmodel.status.get().getStatus()
                        itemmodelStatusGetStatus = itemmodelStatusGetValue.getStatus();
                }
                // read itemmodel.status.get().getStatus() == Status.APPROVED
                tvStatusGone = itemmodelStatusGetStatus == Status.APPROVED;
            }
        }
        // A hidden status overrides the values above: tvStatus is forced GONE and no status counts
        // as visible, whatever the status value is.
        if ((dirtyFlags & 0x190L) != 0) {
            // read !itemmodel.hideStatus ? itemmodel.status.get() != null : false
            if (!showStatus) {
                hasVisibleStatus = false;
            }
            // read itemmodel.hideStatus ? true : itemmodel.status.get().getStatus() == Status.APPROVED
            if (hideStatus) {
                tvStatusGone = true;
            }
            // 0x400 marks a visible status, which is the only case in which the PENDING check
            // below runs.
            if((dirtyFlags & 0x190L) != 0) {
                if(hasVisibleStatus) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x190L) != 0) {
                if(tvStatusGone) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            tvStatusVisibility = tvStatusGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            // With no status or model change, no status counts as visible, and the icon stage at
            // the end of the status logic is skipped by its mask.
            hasVisibleStatus = false;
        }
        // Status is reloaded and compared with PENDING; 0x40000 or 0x20000 records the result for
        // the REJECTED check that follows.
        if ((dirtyFlags & 0x400L) != 0) {
                if(itemmodel != null) {
                    // read itemmodel.status
                    itemmodelStatus = itemmodel.getStatusField();
                }
            updateRegistration(4, itemmodelStatus);


            if (itemmodelStatus != null) {
                // read itemmodel.status.get()
                itemmodelStatusGetValue = itemmodelStatus.get();
            }
            if (itemmodelStatusGetValue != null) {
                // read itemmodel.status.get().getStatus()
                itemmodelStatusGetStatus = itemmodelStatusGetValue.getStatus();
            }
            // read itemmodel.status.get().getStatus() == Status.PENDING
            pending = itemmodelStatusGetStatus == Status.PENDING;
            if((dirtyFlags & 0x400L) != 0) {
                if(pending) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // read itemmodel.status.get().getStatus() == Status.REJECTED
        pendingOrRejected = (dirtyFlags & 0x20000L) != 0 && itemmodelStatusGetStatus == Status.REJECTED;
        if ((dirtyFlags & 0x400L) != 0) {
            if (pending) {
                pendingOrRejected = true;
            }
        }
        else {
            pendingOrRejected = false;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (!hasVisibleStatus) {
                pendingOrRejected = false;
            }
            if((dirtyFlags & 0x190L) != 0) {
                if(pendingOrRejected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            ivStatusIconVisibility = pendingOrRejected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // View updates come last, each gated by its own mask, so views whose inputs did not change
        // are not written again.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ivChevron.setVisibility(ivChevronVisibleGone);
            this.tvAmount.setShowSign(notPendingDeliveryOrder);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.ivStatusIcon.setVisibility(ivStatusIconVisibility);
            // The method text gets the whole RequestStatus value, which may be null, while the
            // status text gets only its Status; both are refreshed on any 0x190 change.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setTransactionHistoryMethodText(this.tvMethod, itemmodelStatusGetValue);
            this.tvStatus.setVisibility(tvStatusVisibility);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setTransactionHistoryItemText(this.tvStatus, itemmodelStatusGetStatus);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivTaxIncluded.setVisibility(taxIncludedVisibility);
            this.tvTaxIncluded.setVisibility(taxIncludedVisibility);
        }
        // The click listener and date watcher do not depend on the model's values and read
        // mItemmodel when an event fires, so they are installed only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback195);
            TextViewBindingAdapter.setTextWatcher(this.tvDate, null, null, null, tvDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.tvAmount.setShowGoCoinsIcon(showGoCoinsIcon);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.tvAmount.setAmount(itemmodelAmountGet);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            // Both arguments come from the 0x198 block, which is why this update shares that mask.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setIsMoMoWallet(this.tvAmount, itemmodelIsMoMoGet, itemmodelStatusGetStatus);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Date text is null when the model or its date field is missing.
            TextViewBindingAdapter.setText(this.tvDate, itemmodelDateGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemmodel
        TransactionItemViewModel itemmodel = mItemmodel;

        // The model is read once for the click; a null model makes the click do nothing.
        if (itemmodel != null) {
            // launch the click action in the item model's scope
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(itemmodel), null, null, new ItemModelAction(itemmodel, null), 3);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvDate's text changes and copies the current text into the model's date field,
        // which is the reverse of the binding at the end of executeBindings.
        @Override
        public void onChange() {
            // Inverse of itemmodel.date.get()
            //         is itemmodel.date.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(tvDate);
            // localize variables for thread safety
            // itemmodel
            TransactionItemViewModel itemmodel = mItemmodel;
            // itemmodel.date
            androidx.databinding.ObservableField<java.lang.String> itemmodelDate = null;



            // With no model or no date field, the edited text is not stored anywhere.
            if (itemmodel != null) {


                itemmodelDate = itemmodel.getDateText();
                if (itemmodelDate != null) {

                    itemmodelDate.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemmodel.taxIncluded
        flag 1 (0x2L): itemmodel.amount
        flag 2 (0x4L): itemmodel.date
        flag 3 (0x8L): itemmodel.isMoMo
        flag 4 (0x10L): itemmodel.status
        flag 5 (0x20L): itemmodel.showGoCoinsIcon
        flag 6 (0x40L): itemmodel.isPendingDeliveryOrder
        flag 7 (0x80L): itemmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
