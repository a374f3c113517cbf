/*
 * Binds an order card layout to an order item view model, driving the pick button, three badge
 * icons, an inactive overlay, a progress bar, the status text and a price remark, and wiring two
 * click handlers. Each observable the model exposes sits in a local slot from 0 to 14, and a
 * change to it sets bit 1 << slot in mDirtyFlags. Setting the model sets 0x8000, and invalidateAll
 * sets 0x10000. executeBindings takes and clears these bits, re-reads and re-registers only the
 * groups whose masks overlap them, and writes the results into the views. It then runs the
 * included base-order binding. Clicks go through _internalCallbackOnClick by source id to whatever
 * model is current at click time.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod;
import hk.zenrotec.gogodriver.data.order.OrderStatus;

/**
 * Implements the click handler interface, so both ClickCallback listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ItemPickImmediateOrderNewBindingImpl extends ItemPickImmediateOrderNewBinding implements callback.ClickCallbackHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots. The view in slot 2 hosts an included layout whose
        // binding is stored in slot 12 and becomes orderBase.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            2, new String[] {"item_base_order_new"}, new int[] {12}, new int[] {2131558700});
        // No views are found by id alone, so mapBindings locates every view through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This card is the click target for source id 1, which confirms the order.
     */
    @NonNull
    private final hk.zenrotec.ui.card.Card mboundView1;
    /**
     * Container of the included base-order layout. It is faded with the order request alpha.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the status text taken from the model's statusField.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Second container faded with the same order request alpha as mboundView2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback342;
    /**
     * Source id 1, attached to the card mboundView1, which leads to confirmOrder.
     */
    private final android.view.View.OnClickListener mCallback341;

    public ItemPickImmediateOrderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views indexed by binding slot 0 to
        // 12. The private constructor then casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPickImmediateOrderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots, matching cases 0 to 14 in onFieldChange. The order
        // of the casts fixes which binding slot feeds each superclass view field.
        super(bindingComponent, root, 15
            , (hk.zenrotec.ui.button.Button) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (hk.zenrotec.gogodriver.databinding.ItemBaseOrderNewBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags from each view once it has been mapped.
        this.btnPickOrder.setTag(null);
        this.ivFavouritedByOrganization.setTag(null);
        this.ivHasBonus.setTag(null);
        this.ivNotReleasable.setTag(null);
        this.llInactiveLayer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hk.zenrotec.ui.card.Card) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Makes orderBase a child of this binding, so its pending work is run from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.orderBase);
        this.pbLoading.setTag(null);
        this.tvPriceRemark.setTag(null);
        // Links the binding to its root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback342 = new callback.ClickCallback(this, 2, 1);
        mCallback341 = new callback.ClickCallback(this, 1, 1);
        // Replaces the all-ones starting flags with 0x10000 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is in every mask that executeBindings tests, so the next pass
                // re-reads every group. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        orderBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if either this binding or the included one still has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is the item model. Any other id returns false so the caller can try
        // elsewhere, and a value of the wrong type fails the cast.
        if (16 == variableId) {
            setItemmodel((app.binding.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemmodel(app.binding.OrderItemViewModel Itemmodel) {
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            // Bit 0x8000 makes every group read its observable again from the new model and move
            // its registration. The listeners are left alone because they read mItemmodel at click
            // time.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable 16 has changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle owner.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets bit 1 << slot.
        // For example, slot 12 (statusField) sets 0x1000. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelNewPriceBreakdown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemmodelPremiumServiceFee((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemmodelHasBonus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemmodelNotReleasable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemmodelIsFavourited((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOrderBase((hk.zenrotec.gogodriver.databinding.ItemBaseOrderNewBinding) object, fieldId);
            case 6 :
                return onChangeItemmodelPaymentMethod((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.ClientPaymentMethod>) object, fieldId);
            case 7 :
                return onChangeItemmodelNeedPremiumService((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemmodelShowPriceRemark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemmodelCargoInsuranceFee((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemmodelExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeItemmodelFlagOrderCardRevamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeItemmodelOrderStatus((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderStatus>) object, fieldId);
            case 13 :
                return onChangeItemmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeItemmodelRentHours((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelNewPriceBreakdown(androidx.databinding.ObservableBoolean Itemmodel_newPriceBreakdown, int fieldId) {
        // Only field id 0, the notice that the whole observable changed, marks the bit. Any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelPremiumServiceFee(androidx.databinding.ObservableInt Itemmodel_premiumServiceFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelHasBonus(androidx.databinding.ObservableBoolean Itemmodel_hasBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelNotReleasable(androidx.databinding.ObservableBoolean Itemmodel_notReleasable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsFavourited(androidx.databinding.ObservableBoolean Itemmodel_isFavourited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderBase(hk.zenrotec.gogodriver.databinding.ItemBaseOrderNewBinding OrderBase, int fieldId) {
        // This sets 0x20, a bit that no mask in executeBindings tests. A base change therefore
        // only reaches the executeBindingsOn call at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelPaymentMethod(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.ClientPaymentMethod> Itemmodel_paymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelNeedPremiumService(androidx.databinding.ObservableBoolean Itemmodel_needPremiumService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelShowPriceRemark(androidx.databinding.ObservableBoolean Itemmodel_showPriceRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelCargoInsuranceFee(androidx.databinding.ObservableInt Itemmodel_cargoInsuranceFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelExpanded(androidx.databinding.ObservableBoolean Itemmodel_expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelFlagOrderCardRevamp(androidx.databinding.ObservableBoolean Itemmodel_flagOrderCardRevamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderStatus(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderStatus> Itemmodel_orderStatus, int fieldId) {
        // Slot 12, bit 0x1000, feeds the 0x19000 group that rewrites the status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsLoading(androidx.databinding.ObservableBoolean Itemmodel_isLoading, int fieldId) {
        // Slot 13, bit 0x2000, feeds the 0x1a000 group that sets button enablement and the
        // progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelRentHours(androidx.databinding.ObservableField<java.lang.Double> Itemmodel_rentHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving while views are being
            // written then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every local keeps its default (false, 0 or null)
        // and the views get the visibilities chosen for those defaults.
        app.binding.OrderItemViewModel itemmodel = mItemmodel;
        androidx.databinding.ObservableBoolean itemmodelNewPriceBreakdown = null;
        androidx.databinding.ObservableInt itemmodelPremiumServiceFee = null;
        androidx.databinding.ObservableField<ClientPaymentMethod> itemmodelPaymentMethod = null;
        androidx.databinding.ObservableBoolean itemmodelNeedPremiumService = null;
        androidx.databinding.ObservableBoolean itemmodelShowPriceRemark = null;
        androidx.databinding.ObservableInt itemmodelCargoInsuranceFee = null;
        androidx.databinding.ObservableBoolean itemmodelExpanded = null;
        androidx.databinding.ObservableField<java.lang.Double> itemmodelRentHours = null;
        androidx.databinding.ObservableBoolean itemmodelHasTips = null;
        androidx.databinding.ObservableBoolean itemmodelNotReleasable = null;
        androidx.databinding.ObservableBoolean itemmodelLoadingFlag = null;
        androidx.databinding.ObservableField<OrderStatus> itemmodelStatusField = null;
        androidx.databinding.ObservableBoolean itemmodelIsLoading = null;
        androidx.databinding.ObservableBoolean itemmodelFlagOrderCardRevamp = null;
        boolean itemmodelNewPriceBreakdownGet = false;
        int itemmodelPremiumServiceFeeGet = 0;
        ClientPaymentMethod itemmodelPaymentMethodGet = null;
        boolean itemmodelNeedPremiumServiceGet = false;
        boolean itemmodelShowPriceRemarkGet = false;
        int itemmodelCargoInsuranceFeeGet = 0;
        boolean itemmodelExpandedGet = false;
        java.lang.Double rentHoursGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemmodelCountry = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemmodelExpandedViewGONEViewVISIBLE = 0;
        boolean itemmodelHasBonusGet = false;
        boolean itemmodelNotReleasableGet = false;
        boolean itemmodelOrderRequestStatusOrderStatusPENDING = false;
        float itemmodelOrderRequestAlpha = 0f;
        int itemmodelInactiveLayerVisibility = 0;
        boolean itemmodelLoadingFlagGet = false;
        OrderStatus itemmodelOrderStatusGet = null;
        boolean itemmodelIsLoadingGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemmodelIsLoadingViewVISIBLEViewGONE = 0;
        boolean notItemmodelIsLoadingGet = false;

        // 0x1ffdf is every bit from 0 to 16 except 0x20, the included binding's bit.
        if ((dirtyFlags & 0x1ffdfL) != 0) {

            // 0x1c7c3 covers the eight price-remark slots (0, 1, 6, 7, 8, 9, 10 and 14) plus
            // 0x8000 and 0x10000. A change in any one of them re-reads all eight, because
            // setPriceRemarkText takes them together.
            if ((dirtyFlags & 0x1c7c3L) != 0) {

                    if (itemmodel != null) {
                        // read item.newPriceBreakdown
                        itemmodelNewPriceBreakdown = itemmodel.newPriceBreakdown;
                        // read item.premiumServiceFee
                        itemmodelPremiumServiceFee = itemmodel.getPremiumServiceAmount();
                        // read item.paymentMethod
                        itemmodelPaymentMethod = itemmodel.getPaymentMethod();
                        // read item.needPremiumService
                        itemmodelNeedPremiumService = itemmodel.getNeedPremiumService();
                        // read item.showPriceRemark
                        itemmodelShowPriceRemark = itemmodel.showPriceRemark;
                        // read item.cargoInsuranceFee
                        itemmodelCargoInsuranceFee = itemmodel.getCargoInsuranceAmount();
                        // read item.expanded
                        itemmodelExpanded = itemmodel.isExpanded();
                        // read item.rentHours
                        itemmodelRentHours = itemmodel.getRentHours();
                        // read item.country
                        androidxDatabindingViewDataBindingSafeUnboxItemmodelCountry = itemmodel.getCountry();
                    }
                    // Each observable read here is registered in its slot, replacing the previous
                    // model's one. Later changes then arrive in onFieldChange under that slot.
                    updateRegistration(0, itemmodelNewPriceBreakdown);
                    updateRegistration(1, itemmodelPremiumServiceFee);
                    updateRegistration(6, itemmodelPaymentMethod);
                    updateRegistration(7, itemmodelNeedPremiumService);
                    updateRegistration(8, itemmodelShowPriceRemark);
                    updateRegistration(9, itemmodelCargoInsuranceFee);
                    updateRegistration(10, itemmodelExpanded);
                    updateRegistration(14, itemmodelRentHours);

                    // An observable the model did not supply leaves its default: false, 0 or null.
                    if (itemmodelNewPriceBreakdown != null) {
                        itemmodelNewPriceBreakdownGet = itemmodelNewPriceBreakdown.get();
                    }
                    if (itemmodelPremiumServiceFee != null) {
                        itemmodelPremiumServiceFeeGet = itemmodelPremiumServiceFee.get();
                    }
                    if (itemmodelPaymentMethod != null) {
                        itemmodelPaymentMethodGet = itemmodelPaymentMethod.get();
                    }
                    if (itemmodelNeedPremiumService != null) {
                        itemmodelNeedPremiumServiceGet = itemmodelNeedPremiumService.get();
                    }
                    if (itemmodelShowPriceRemark != null) {
                        itemmodelShowPriceRemarkGet = itemmodelShowPriceRemark.get();
                    }
                    if (itemmodelCargoInsuranceFee != null) {
                        itemmodelCargoInsuranceFeeGet = itemmodelCargoInsuranceFee.get();
                    }
                    if (itemmodelExpanded != null) {
                        itemmodelExpandedGet = itemmodelExpanded.get();
                    }
                // Bits above 0x10000, such as 0x400000000 for expanded and 0x200000000 for not
                // expanded, only record in the local copy which branch this pass took. They are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x18400L) != 0) {
                    if(itemmodelExpandedGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // A null rentHours stays null all the way to setPriceRemarkText.
                    if (itemmodelRentHours != null) {
                        rentHoursGet = itemmodelRentHours.get();
                    }
                    // the pick button is hidden while the card is expanded
                    if ((dirtyFlags & 0x18400L) != 0 && !itemmodelExpandedGet) {
                            androidxDatabindingViewDataBindingSafeUnboxItemmodelExpandedViewGONEViewVISIBLE = android.view.View.GONE;
                    } else {
                            androidxDatabindingViewDataBindingSafeUnboxItemmodelExpandedViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
            }

            // hasTips group: slot 2 (0x4), plus 0x800 because the bonus icon also depends on
            // flagOrderCardRevamp, plus the model and invalidate bits.
            if ((dirtyFlags & 0x18804L) != 0) {

                    if (itemmodel != null) {
                        // read item.hasTips()
                        itemmodelHasTips = itemmodel.hasTips();
                    }
                    updateRegistration(2, itemmodelHasTips);

                    if (itemmodelHasTips != null) {
                        itemmodelHasBonusGet = itemmodelHasTips.get();
                    }
                // True sets 0x4000000, one of the three bits that lets the flagOrderCardRevamp
                // block below run.
                if((dirtyFlags & 0x18804L) != 0) {
                    if(itemmodelHasBonusGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }

            // notReleasable group: slot 3 (0x8), plus 0x800 because its icon also uses
            // flagOrderCardRevamp.
            if ((dirtyFlags & 0x18808L) != 0) {

                    if (itemmodel != null) {
                        // read item.notReleasable
                        itemmodelNotReleasable = itemmodel.getReleaseQuotaExceeded();
                    }
                    updateRegistration(3, itemmodelNotReleasable);

                    if (itemmodelNotReleasable != null) {
                        itemmodelNotReleasableGet = itemmodelNotReleasable.get();
                    }
                if((dirtyFlags & 0x18808L) != 0) {
                    // True sets 0x40000000, which is also in the 0x44100000 mask below.
                    if(itemmodelNotReleasableGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }

            // 0x18000 holds only the model and invalidate bits. The order request status and alpha
            // are read but not observed, so they refresh only when the model is set or everything
            // is invalidated.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (itemmodel != null) {
                        // read item.orderRequest.status != OrderStatus.PENDING
                        itemmodelOrderRequestStatusOrderStatusPENDING = !itemmodel.getOrderRequest().isStatusPending();
                        // The alpha comes from the companion's alphaFor and is later applied to
                        // both mboundView2 and mboundView8.
                        itemmodelOrderRequestAlpha = app.order.item.OrderRequestItemViewModel.Companion.alphaFor(itemmodel.getOrderRequest());
                    }
                    // Any status other than pending shows the inactive layer. For example, a
                    // pending request gives false, so the layer is View.GONE.
                    if (itemmodelOrderRequestStatusOrderStatusPENDING) {
                            itemmodelInactiveLayerVisibility = android.view.View.VISIBLE;
                    } else {
                            itemmodelInactiveLayerVisibility = android.view.View.GONE;
                    }
                if((dirtyFlags & 0x18000L) != 0) {
                    if(itemmodelOrderRequestStatusOrderStatusPENDING) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            // loadingFlag sits in slot 4 (0x10) and drives the favourited icon. 0x800 is included
            // because that icon also checks flagOrderCardRevamp.
            if ((dirtyFlags & 0x18810L) != 0) {

                    if (itemmodel != null) {
                        // read item.loadingFlag
                        itemmodelLoadingFlag = itemmodel.getLoadingFlag();
                    }
                    updateRegistration(4, itemmodelLoadingFlag);

                    if (itemmodelLoadingFlag != null) {
                        itemmodelLoadingFlagGet = itemmodelLoadingFlag.get();
                    }
                if((dirtyFlags & 0x18810L) != 0) {
                    // True sets 0x100000, the third bit of the 0x44100000 mask.
                    if(itemmodelLoadingFlagGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            // Slot 12 plus the model and invalidate bits. The status value may stay null, and it
            // is passed to setOrderStatusText as is.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (itemmodel != null) {
                        // read item.statusField
                        itemmodelStatusField = itemmodel.getStatusField();
                    }
                    updateRegistration(12, itemmodelStatusField);

                    if (itemmodelStatusField != null) {
                        itemmodelOrderStatusGet = itemmodelStatusField.get();
                    }
            }

            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (itemmodel != null) {
                        // read item.isProcessing
                        itemmodelIsLoading = itemmodel.isProcessing();
                    }
                    updateRegistration(13, itemmodelIsLoading);

                    if (itemmodelIsLoading != null) {
                        itemmodelIsLoadingGet = itemmodelIsLoading.get();
                    }
                    // While processing, the progress bar shows and notItemmodelIsLoadingGet is
                    // false, which disables the pick button.
                    if(itemmodelIsLoadingGet) {
                            androidxDatabindingViewDataBindingSafeUnboxItemmodelIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            androidxDatabindingViewDataBindingSafeUnboxItemmodelIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                    notItemmodelIsLoadingGet = !itemmodelIsLoadingGet;
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(itemmodelIsLoadingGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        boolean notItemmodelFlagOrderCardRevampGet = false;
        // The 0x44100000 bits are set only when loadingFlag, hasTips or notReleasable read true in
        // this pass. flagOrderCardRevamp is therefore read and registered only when one of the
        // three icons could show; otherwise its negation stays false.
        if ((dirtyFlags & 0x44100000L) != 0) {

                if (itemmodel != null) {
                    // read item.flagOrderCardRevamp
                    itemmodelFlagOrderCardRevamp = itemmodel.flagOrderCardRevamp;
                }
                updateRegistration(11, itemmodelFlagOrderCardRevamp);

                // read !item.flagOrderCardRevamp.get()
                notItemmodelFlagOrderCardRevampGet = !(itemmodelFlagOrderCardRevamp != null ? itemmodelFlagOrderCardRevamp.get() : false);
        }

        int itemmodelIsFavouritedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x18810L) != 0) {
                // The favourited icon shows only when loadingFlag is true and flagOrderCardRevamp
                // is false. For example, loadingFlag true with the flag true gives View.GONE.
                boolean showFavourited = false;
                if (itemmodelLoadingFlagGet) {
                        showFavourited = notItemmodelFlagOrderCardRevampGet;
                }
            if ((dirtyFlags & 0x18810L) != 0) {
                    if (showFavourited) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
            }
                if (showFavourited) {
                        itemmodelIsFavouritedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        itemmodelIsFavouritedViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        int itemmodelHasTipsViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x18804L) != 0) {
                // The bonus icon shows only when hasTips is true and flagOrderCardRevamp is false.
                // With hasTips false it is View.GONE whatever the flag.
                boolean showBonus = false;
                if (itemmodelHasBonusGet) {
                        showBonus = notItemmodelFlagOrderCardRevampGet;
                }
            if ((dirtyFlags & 0x18804L) != 0) {
                    if (showBonus) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
            }
                if (showBonus) {
                        itemmodelHasTipsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        itemmodelHasTipsViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        int itemmodelNotReleasableViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x18808L) != 0) {
                // This overwrites notItemmodelFlagOrderCardRevampGet, so the step must stay after
                // the favourited and bonus blocks that use the original value. The icon then shows
                // only when notReleasable is true and flagOrderCardRevamp is false.
                if (!itemmodelNotReleasableGet) {
                        notItemmodelFlagOrderCardRevampGet = false;
                }
            if ((dirtyFlags & 0x18808L) != 0) {
                    if (notItemmodelFlagOrderCardRevampGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
            }
                if (notItemmodelFlagOrderCardRevampGet) {
                        itemmodelNotReleasableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        itemmodelNotReleasableViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        // Views are written only for groups whose bits are set, so any group left untouched keeps
        // its current view state.
        if ((dirtyFlags & 0x1a000L) != 0) {
            DataBindingUtilsKt.enabled(this.btnPickOrder, notItemmodelIsLoadingGet);
            this.pbLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Listeners are attached only on the full-invalidate bit 0x10000, that is on the first
            // pass after construction or after invalidateAll.
            app.binding2.ViewBindingAdapter.setOnClick(this.btnPickOrder, mCallback342);
            app.binding2.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback341);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.btnPickOrder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemmodelExpandedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18810L) != 0) {
            this.ivFavouritedByOrganization.setVisibility(itemmodelIsFavouritedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18804L) != 0) {
            this.ivHasBonus.setVisibility(itemmodelHasTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18808L) != 0) {
            this.ivNotReleasable.setVisibility(itemmodelNotReleasableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.llInactiveLayer.setVisibility(itemmodelInactiveLayerVisibility);
            // Both containers get the same alpha from the order request.
            DataBindingUtilsKt.setAlpha(this.mboundView2, itemmodelOrderRequestAlpha);
            DataBindingUtilsKt.setAlpha(this.mboundView8, itemmodelOrderRequestAlpha);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            DataBindingUtilsKt.setOrderStatusText(this.mboundView6, itemmodelOrderStatusGet);
        }
        if ((dirtyFlags & 0x1c7c3L) != 0) {
            // The inputs come from the 0x1c7c3 group, and the literal true is passed unchanged on
            // every call.
            DataBindingUtilsKt.setPriceRemarkText(this.tvPriceRemark, itemmodelPaymentMethodGet, rentHoursGet, itemmodelNeedPremiumServiceGet, itemmodelPremiumServiceFeeGet, itemmodelCargoInsuranceFeeGet, itemmodelNewPriceBreakdownGet, androidxDatabindingViewDataBindingSafeUnboxItemmodelCountry, true, itemmodelShowPriceRemarkGet, itemmodelExpandedGet);
        }
        // The included binding's pending work runs last, whether or not any bit of this binding
        // was set.
        executeBindingsOn(orderBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ClickCallback constructors: 1 is the card and 2 is the pick button.
        // The model is read when the click happens, and a click with no model does nothing.
        switch (sourceId) {
            case 1: {
                app.binding.OrderItemViewModel itemmodel = mItemmodel;
                if (itemmodel != null) {
                    itemmodel.confirmOrder();
                }
                break;
            }
            case 2: {
                app.binding.OrderItemViewModel itemmodel = mItemmodel;
                if (itemmodel != null) {
                    itemmodel.pickOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
