/*
 * Keeps a delivery-price screen in step with a DeliveryOrderPriceViewModel: it holds the eight
 * bound views of the layout plus the toolbar, and redraws only the parts whose inputs changed.
 * Each input owns one bit in mDirtyFlags: 0x1 to 0x40 for the seven observable fields in local
 * slots 0 to 6, 0x80 for a new view model and 0x100 for a full refresh. setViewModel,
 * invalidateAll and the change handlers only set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads and re-registers the matching observables, and pushes the
 * values through DeliveryPriceBinder or setVisibility.
 */
package hk.zenrotec.gogodriver.databinding;

import delivery.price.ui.DeliveryOrderPriceViewModel;
import delivery.price.ui.IconPriceItem;

import app.binding2.DeliveryPriceBinder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

public class FragmentDeliveryOrderPriceWalletBindingImpl extends FragmentDeliveryOrderPriceWalletBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it is mapped to index 8, after the
        // bound views 0 to 7, and handed to the base class from bindings[8].
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    /**
     * Views 0 to 7 follow layout order: 1, 2, 4 and 6 receive single price items, 3 is shown or
     * hidden for cash orders, and 5 and 7 receive lists of sub-items.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView mboundView1;
    @NonNull
    private final hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public FragmentDeliveryOrderPriceWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total number of views mapBindings collects: the eight bound views plus the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderPriceWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Views stay unbound until the first executeBindings run that this schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just the full-refresh bit 0x100, which every mask
                // in executeBindings includes, so every view is rebound.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false so the caller knows it was
        // not taken.
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryOrderPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryOrderPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model, or null, makes every observable be
            // re-read and re-registered on the next bind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration; slot 4 holds the field from
        // getClientPayment() and slot 5 the one from getClientPaymentNote().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWalletBreakdown((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryFee((androidx.databinding.ObservableField<IconPriceItem>) object, fieldId);
            case 2 :
                return onChangeViewModelWalletPrice((androidx.databinding.ObservableField<IconPriceItem>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCashOrder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCashPrice((androidx.databinding.ObservableField<IconPriceItem>) object, fieldId);
            case 5 :
                return onChangeViewModelCashBreakdown((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelTips((androidx.databinding.ObservableField<IconPriceItem>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelWalletBreakdown(androidx.databinding.ObservableField ViewModelWalletBreakdown, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; a true result makes the base class
        // schedule a rebind, while other field ids return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryFee(androidx.databinding.ObservableField<IconPriceItem> ViewModelDeliveryFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletPrice(androidx.databinding.ObservableField<IconPriceItem> ViewModelWalletPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCashOrder(androidx.databinding.ObservableBoolean ViewModelIsCashOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashPrice(androidx.databinding.ObservableField<IconPriceItem> ViewModelCashPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashBreakdown(androidx.databinding.ObservableField ViewModelCashBreakdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.databinding.ObservableField<IconPriceItem> ViewModelTips, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the bits in one locked step means a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when viewModel or a field is null: the price
        // rows get null items, and both conditional views end up GONE because their booleans stay
        // false.
        java.util.List viewModelWalletBreakdownGet = null;
        IconPriceItem viewModelDeliveryFeeGet = null;
        int viewModelIsCashOrderVisibleViewGone = 0;
        DeliveryOrderPriceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelWalletBreakdown = null;
        int viewModelTipsVisibleViewGone = 0;
        IconPriceItem viewModelTipsGet = null;
        java.util.List viewModelClientPaymentNoteGet = null;
        boolean viewModelIsCashOrderGet1 = false;
        androidx.databinding.ObservableField<IconPriceItem> viewModelClientPayment = null;
        boolean viewModelOrderHasTips = false;
        androidx.databinding.ObservableField<IconPriceItem> viewModelWalletPrice = null;
        androidx.databinding.ObservableField viewModelClientPaymentNote = null;
        IconPriceItem viewModelWalletPriceGet = null;
        androidx.databinding.ObservableField<IconPriceItem> viewModelDeliveryFee = null;
        IconPriceItem viewModelClientPaymentGet = null;
        androidx.databinding.ObservableField<IconPriceItem> viewModelTips = null;
        hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder viewModelOrder = null;
        androidx.databinding.ObservableBoolean viewModelIsCashOrder = null;

        // 0x1ff covers all nine input bits, so nothing is read when no input changed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means full refresh, new view model, or slot 0 changed; each later block
            // follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletBreakdown
                        viewModelWalletBreakdown = viewModel.getBreakdownItems();
                    }
                    // Registering on every read moves the listener to the observable the view
                    // model now returns; with a null view model, slot 0 is left watching nothing.
                    updateRegistration(0, viewModelWalletBreakdown);


                    if (viewModelWalletBreakdown != null) {
                        // read viewModel.walletBreakdown.get()
                        viewModelWalletBreakdownGet = (java.util.List) viewModelWalletBreakdown.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryFee
                        viewModelDeliveryFee = viewModel.getDeliveryFee();
                    }
                    updateRegistration(1, viewModelDeliveryFee);


                    if (viewModelDeliveryFee != null) {
                        // read viewModel.deliveryFee.get()
                        viewModelDeliveryFeeGet = viewModelDeliveryFee.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletBalance
                        viewModelWalletPrice = viewModel.getWalletBalance();
                    }
                    updateRegistration(2, viewModelWalletPrice);


                    if (viewModelWalletPrice != null) {
                        // read viewModel.walletBalance.get()
                        viewModelWalletPriceGet = viewModelWalletPrice.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashOrder
                        viewModelIsCashOrder = viewModel.getCashOrder();
                    }
                    updateRegistration(3, viewModelIsCashOrder);


                    if (viewModelIsCashOrder != null) {
                        // read viewModel.cashOrder.get()
                        viewModelIsCashOrderGet1 = viewModelIsCashOrder.get();
                    }
                // These bits only mark the chosen branch in the local copy; mDirtyFlags is not
                // touched.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsCashOrderGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.cashOrder.get() ? View.VISIBLE : View.GONE
                    viewModelIsCashOrderVisibleViewGone = ((viewModelIsCashOrderGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The order is read directly, not through a registered observable, so tips visibility
            // is refreshed only on bits 0x80 or 0x100, never when the order alone changes.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.order
                        viewModelOrder = viewModel.getOrder();
                    }


                    // With no order, hasTips stays false and the tips row is hidden.
                    if (viewModelOrder != null) {
                        // read viewModel.order.hasTips()
                        viewModelOrderHasTips = viewModelOrder.hasTips();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelOrderHasTips) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.order.hasTips() ? View.VISIBLE : View.GONE
                    viewModelTipsVisibleViewGone = ((viewModelOrderHasTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clientPayment
                        viewModelClientPayment = viewModel.getClientPayment();
                    }
                    updateRegistration(4, viewModelClientPayment);


                    if (viewModelClientPayment != null) {
                        // read viewModel.clientPayment.get()
                        viewModelClientPaymentGet = viewModelClientPayment.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clientPaymentNote
                        viewModelClientPaymentNote = viewModel.getClientPaymentNote();
                    }
                    updateRegistration(5, viewModelClientPaymentNote);


                    if (viewModelClientPaymentNote != null) {
                        // read viewModel.clientPaymentNote.get()
                        viewModelClientPaymentNoteGet = (java.util.List) viewModelClientPaymentNote.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.getTips();
                    }
                    updateRegistration(6, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.get()
                        viewModelTipsGet = viewModelTips.get();
                    }
            }
        }
        // Each view is updated only when a bit in its mask is set; e.g. a tips change sets 0x40,
        // which matches 0x1c0 but not 0x180, so mboundView2 gets new content but keeps its
        // visibility.
        if ((dirtyFlags & 0x182L) != 0) {

            DeliveryPriceBinder.bindPriceItem(this.mboundView1, viewModelDeliveryFeeGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView2.setVisibility(viewModelTipsVisibleViewGone);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            DeliveryPriceBinder.bindPriceItem(this.mboundView2, viewModelTipsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The cash section hides as a whole, so the cash price row and its sub-items inside it
            // follow its visibility.
            this.mboundView3.setVisibility(viewModelIsCashOrderVisibleViewGone);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            DeliveryPriceBinder.bindPriceItem(this.mboundView4, viewModelClientPaymentGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Sub-item lists are passed as raw Lists, and a null list is passed on unchanged.
            DeliveryPriceBinder.addPriceSubitems(this.mboundView5, viewModelClientPaymentNoteGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            DeliveryPriceBinder.bindPriceItem(this.mboundView6, viewModelWalletPriceGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            DeliveryPriceBinder.addPriceSubitems(this.mboundView7, viewModelWalletBreakdownGet);
        }
    }
    /**
     * Starts as all ones so the binding counts as pending before the constructor's invalidateAll
     * sets it to 0x100; every later write above holds the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
