/*
 * Keeps a delivery-history row's views in step with a CompletedDeliveryOrderItemViewModel and
 * turns taps into coroutines on the model's UI scope. Each observable the row reads owns one bit
 * in mDirtyFlags, and onFieldChange and setItemmodel set those bits before a rebind is requested.
 * executeBindings then takes and clears the bits, re-reads only the values whose masks match,
 * re-registers listeners on those observables and pushes the results to the views. invalidateAll
 * sets the bit that every mask contains, so the first pass after construction refreshes every view
 * and attaches the click listeners. Taps on the row and on the return-info icon reach
 * _internalCallbackOnClick through two ClickCallback instances.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.EmitCompletedCoroutine;
import app.order.history.CompletedDeliveryOrderItemViewModel;

import app.order.history.CompletedOrderSyncCoroutine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;



import androidx.databinding.adapters.TextViewBindingAdapter;


import callback.ClickCallback;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callback.ClickCallbackHandler;

public class ItemCompletedDeliveryOrderBindingImpl extends ItemCompletedDeliveryOrderBinding implements ClickCallbackHandler {
    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the six
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it; any
     * non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Tap listener for the row's root layout; it reports source id 1 to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback55;
    /**
     * Tap listener for the return-info icon; it reports source id 2.
     */
    private final View.OnClickListener mCallback56;

    public ItemCompletedDeliveryOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of bound views, and mapBindings fills the array by layout tag with
        // index 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCompletedDeliveryOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, one per model field watched in onFieldChange. The array
        // slots go to the views as 4 icon, 2 cost, 3 date, 1 id and 5 status.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Once mapBindings has used the layout tags to find the views, the tags are cleared, and
        // setRootTag then records this binding on the root view.
        this.ivReturnInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvDate.setTag(null);
        this.tvId.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new ClickCallback(this, 1, 1);
        mCallback56 = new ClickCallback(this, 2, 1);
        // Sets bit 0x40, which every read mask below includes, so the first pass reads all fields
        // and wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, because 0x40 alone already matches
                // every branch of executeBindings; for example, 0x40 & 0x61 = 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this binding maps to setItemmodel; any other id returns false and
        // changes nothing.
        if (16 == variableId) {
            setItemmodel((CompletedDeliveryOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // sets its own dirty bit. Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelPaymentMethodTypeIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemmodelOrderStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemmodelDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemmodelOrderPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemmodelOrderId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelPaymentMethodTypeIcon(androidx.databinding.ObservableField<java.lang.Integer> ItemmodelPaymentMethodTypeIcon, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; any other id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderStatus(androidx.databinding.ObservableInt ItemmodelOrderStatus, int fieldId) {
        // Bit 0x2 drives the status text, its colour and the icon visibility, and together with
        // the price it drives the cost text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelDateString(androidx.databinding.ObservableField<java.lang.String> ItemmodelDateString, int fieldId) {
        // Bit 0x4 refreshes only tvDate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderPrice(androidx.databinding.ObservableField<java.lang.String> ItemmodelOrderPrice, int fieldId) {
        // Bit 0x8 shares a block with the order status, so a price change also re-reads the status
        // before the cost is formatted.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderId(androidx.databinding.ObservableField<java.lang.String> ItemmodelOrderId, int fieldId) {
        // Bit 0x10 refreshes only tvId.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemmodel(CompletedDeliveryOrderItemViewModel ItemModel) {
        // Marks bit 0x20, which all four read masks contain, so every field is read again from the
        // new model and the listeners move to its observables. Bit 0x40 stays clear, so the click
        // listeners are not reattached.
        this.mItemmodel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 16 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are updated sets a fresh bit and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> ItemmodelPaymentMethodTypeIcon = null;
        int itemmodelOrderStatus = 0;
        androidx.databinding.ObservableInt ItemmodelOrderStatus = null;
        int statusInt2View8View01View00 = 0;
        // Read once into a local so one pass works on a single model even if setItemmodel runs
        // meanwhile. With a null model every value keeps its null or 0 default.
        CompletedDeliveryOrderItemViewModel itemmodel = mItemmodel;
        java.lang.String itemmodelDateString = null;
        java.lang.String itemmodelOrderPrice = null;
        androidx.databinding.ObservableField<java.lang.String> itemmodelOrderPrice1 = null;
        androidx.databinding.ObservableField<java.lang.String> ItemmodelDateString = null;
        java.lang.String itemmodelOrderId1 = null;
        int itemmodelPaymentMethodTypeIcon = 0;
        androidx.databinding.ObservableField<java.lang.String> ItemmodelOrderId = null;

        // 0x7f covers bits 0 to 6. Each inner mask combines one field's bit with 0x20 (new model)
        // and 0x40 (full refresh); for example, 0x64 is date plus model plus refresh.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.paymentMethodTypeIcon
                        ItemmodelPaymentMethodTypeIcon = itemmodel.paymentMethodTypeIcon;
                    }
                    // Registering slot 0 moves the change listener to the current observable; with
                    // a null model this passes null and drops the old listener.
                    updateRegistration(0, ItemmodelPaymentMethodTypeIcon);


                    if (ItemmodelPaymentMethodTypeIcon != null) {
                        // read the value of itemmodel.paymentMethodTypeIcon
                        itemmodelPaymentMethodTypeIcon = safeUnbox(ItemmodelPaymentMethodTypeIcon.get());
                    }
            }
            if ((dirtyFlags & 0x6aL) != 0) {


                    // Status and price are read together because the cost text below depends on
                    // both.
                    if (itemmodel != null) {
                        // read itemmodel.orderStatus
                        ItemmodelOrderStatus = itemmodel.orderStatus;
                        // read itemmodel.orderPrice
                        itemmodelOrderPrice1 = itemmodel.orderPrice;
                    }
                    updateRegistration(1, ItemmodelOrderStatus);
                    updateRegistration(3, itemmodelOrderPrice1);


                    if (ItemmodelOrderStatus != null) {
                        // read the value of itemmodel.orderStatus
                        itemmodelOrderStatus = ItemmodelOrderStatus.get();
                    }
                    if (itemmodelOrderPrice1 != null) {
                        // read the value of itemmodel.orderPrice
                        itemmodelOrderPrice = itemmodelOrderPrice1.get();
                    }


                if ((dirtyFlags & 0x62L) != 0) {

                        // read itemmodel.orderStatus == 2
                        boolean itemmodelOrderStatusInt2 = (itemmodelOrderStatus) == (2);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(itemmodelOrderStatusInt2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read itemmodel.orderStatus == 2 ? View.VISIBLE : View.GONE
                        statusInt2View8View01View00 = ((itemmodelOrderStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.dateString
                        ItemmodelDateString = itemmodel.dateString;
                    }
                    updateRegistration(2, ItemmodelDateString);


                    if (ItemmodelDateString != null) {
                        // read the value of itemmodel.dateString
                        itemmodelDateString = ItemmodelDateString.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.orderId
                        ItemmodelOrderId = itemmodel.getDisplayedId();
                    }
                    updateRegistration(4, ItemmodelOrderId);


                    if (ItemmodelOrderId != null) {
                        // read the value of itemmodel.orderId
                        itemmodelOrderId1 = ItemmodelOrderId.get();
                    }
            }
        }
        // Status-dependent views update only when bit 0x2, 0x20 or 0x40 is set, so a price-only
        // change (0x8) skips them.
        if ((dirtyFlags & 0x62L) != 0) {

            this.ivReturnInfo.setVisibility(statusInt2View8View01View00);
            DataBindingUtilsKt.setCompletedDeliveryStatusText(this.tvStatus, itemmodelOrderStatus);
            DataBindingUtilsKt.completedDeliveryStatusColor(this.tvStatus, itemmodelOrderStatus);
        }
        // Listeners are set only on a full refresh. They read mItemmodel at tap time, so a new
        // model needs no new listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapter.setOnClick(this.ivReturnInfo, mCallback56);
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback55);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // Receives both status and price, so the cost formatting can depend on the status, and
            // mask 0x6a reruns it when either changes.
            DataBindingUtilsKt.setCompletedDeliveryCost(this.tvCost, itemmodelOrderStatus, itemmodelOrderPrice);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, itemmodelDateString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvId, itemmodelOrderId1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The payment icon goes on the same tvStatus view as a left drawable, after its text
            // and colour are set above.
            DataBindingUtilsKt.setLeftDrawable(this.tvStatus, itemmodelPaymentMethodTypeIcon);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback: 1 is the root row and 2 is the return-info icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemmodel
                CompletedDeliveryOrderItemViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                // only the first click launches the coroutine
                if (itemmodelJavaLangObjectNull && !itemmodel.clickHandled) {
                    // The flag is set before the launch, so a second tap that arrives before the
                    // coroutine runs is also ignored. The flag lives on the model and is not reset
                    // here.
                    itemmodel.clickHandled = true;
                    BuildersKt.launch(itemmodel.getUiScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompletedOrderSyncCoroutine(itemmodel, null));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemmodel
                CompletedDeliveryOrderItemViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {


                    // There is no guard here, so each tap on the icon launches a new
                    // EmitCompletedCoroutine in the model's UI scope.
                    BuildersKt.launch(itemmodel.getUiScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCompletedCoroutine(itemmodel, null));
                }
                break;
            }
        }
    }
    /** flag mapping
        flag 0 (0x1L): itemmodel.paymentMethodTypeIcon
        flag 1 (0x2L): itemmodel.orderStatus
        flag 2 (0x4L): itemmodel.dateString
        flag 3 (0x8L): itemmodel.orderPrice
        flag 4 (0x10L): itemmodel.orderId
        flag 5 (0x20L): itemmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): itemmodel.orderStatus == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): itemmodel.orderStatus == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
