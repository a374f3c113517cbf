/*
 * Binds one pick-delivery-order list item to a PickDeliveryOrderItemViewModel. setItemmodel stores
 * the model and requests a rebind, and executeBindings then pushes the model's order and
 * observable fields into the card's views. Each of the eleven observables is registered under a
 * local id from 0 to 10. A change in one of them reaches onFieldChange, which sets a matching bit
 * in _dirtyFlags, so the next executeBindings reruns only the blocks whose masks include that bit.
 * Every later change to _dirtyFlags is made inside synchronized(this), and a tap on the card
 * launches SelectDeliveryOrderCoroutine on the model's scope.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding.adapters.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.delivery.priceRangeLabel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.ui.card.Card
import coroutines.CoroutineLauncher
import callback.ClickCallbackHandler
import app.binding.PickDeliveryOrderItemViewModel
import app.binding.SelectDeliveryOrderCoroutine
import callback.ClickCallback
import app.binding2.ViewBindingAdapter
import java.util.Date

/**
 * Pick delivery order item
 */
class ItemPickDeliveryOrderBindingImpl : ItemPickDeliveryOrderBinding, ClickCallbackHandler {
    /**
     * Starts at -1 (every bit set) only until the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x1000; zero means nothing is waiting to be bound.
     */
    private var _dirtyFlags: Long = -1L
    private val _root: RelativeLayout
    private val mboundView1: Card
    private val mboundView2: ConstraintLayout
    /**
     * Card click listener, created once in the constructor with this object as its handler and
     * attached to the card only on a full rebind.
     */
    private val mCallback38: View.OnClickListener

    /**
     * mapBindings collects 14 view slots from the inflated layout: slot 13 comes from the id
     * listed in sViewsWithIds, and the rest come from the layout's binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 14, ItemPickDeliveryOrderBindingImpl.Companion.sIncludes, ItemPickDeliveryOrderBindingImpl.Companion.sViewsWithIds)) {
    }

    /**
     * Hands the typed views to the generated base. 11 is the number of observable slots, matching
     * the local ids 0 to 10 used by updateRegistration and onFieldChange. Slot 13 is passed as a
     * LinearLayout and, unlike the bound views below, gets no tag reset.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: kotlin.Array<Any?>) : super(bindingComponent, root, 11, bindings[7] as android.widget.TextView, bindings[12] as android.widget.ImageView, bindings[11] as android.widget.ImageView, bindings[10] as android.widget.LinearLayout, bindings[13] as android.widget.LinearLayout, bindings[8] as android.widget.TextView, bindings[6] as android.widget.TextView, bindings[4] as android.widget.TextView, bindings[3] as android.widget.TextView, bindings[5] as android.widget.TextView, bindings[9] as android.widget.TextView) {
        // Binding tags are cleared once mapBindings has resolved the views, so the views keep no
        // binding markers.
        helpBuyView.tag = null
        iconInstant.tag = null
        iconTips.tag = null
        llInactiveLayer.tag = null
        _root = bindings[0] as RelativeLayout
        _root.tag = null
        mboundView1 = bindings[1] as Card
        mboundView1.tag = null
        mboundView2 = bindings[2] as ConstraintLayout
        mboundView2.tag = null
        tvDetails.tag = null
        tvDropOffLocation.tag = null
        tvDropOffTime.tag = null
        tvPickUpTime.tag = null
        tvPickupLocation.tag = null
        tvPrice.tag = null
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root)
        mCallback38 = ClickCallback(this, 1, 1)
        // Must run last: it queues the first full bind, which attaches mCallback38 and reads
        // mItemmodel, still null until setItemmodel is called.
        invalidateAll()
    }

    /**
     * Both parameters are ignored, so every click from mCallback38 does the same thing. With no
     * item model set, the click is dropped. The model is copied to a local so a concurrent
     * setItemmodel cannot turn it null between the check and the launch.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val itemmodel = mItemmodel
        if (itemmodel != null) {
            CoroutineLauncher.launch(itemmodel.scope, null, null, SelectDeliveryOrderCoroutine(itemmodel, null), 3)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x1000 is part of every mask in executeBindings, so any
            // pending field bits it overwrites are redone anyway.
            _dirtyFlags = 0x1000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any nonzero bit means a bind is still due, including the -1 that exists before
            // construction finishes.
            if (_dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the variable id of the item model, the same id that setItemmodel reports through
        // notifyPropertyChanged. Any other id is rejected with false, telling the caller that the
        // variable does not belong to this layout.
        if (16 == variableId) {
            setItemmodel(variable as PickDeliveryOrderItemViewModel?)
        }
         else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example,
        // slot 3 is pickUpLocation, so a change there ends up setting bit 0x8.
        when (localFieldId) {
            0 -> return onChangeItemmodelHelpBuyViewVisible(`object` as ObservableBoolean, fieldId)
            1 -> return onChangeItemmodelDeliveryFeeDrawable(`object` as ObservableField<Any?>, fieldId)
            2 -> return onChangeItemmodelHasTips(`object` as ObservableBoolean, fieldId)
            3 -> return onChangeItemmodelPickUpLocation(`object` as ObservableField<Any?>, fieldId)
            4 -> return onChangeItemmodelRequestTime(`object` as ObservableField<Any?>, fieldId)
            5 -> return onChangeItemmodelIsInstantDelivery(`object` as ObservableBoolean, fieldId)
            6 -> return onChangeItemmodelPackageDrawable(`object` as ObservableInt, fieldId)
            7 -> return onChangeItemmodelDropOffTime(`object` as ObservableField<Any?>, fieldId)
            8 -> return onChangeItemmodelDropOffLocation(`object` as ObservableField<Any?>, fieldId)
            9 -> return onChangeItemmodelDetails(`object` as ObservableField<Any?>, fieldId)
            10 -> return onChangeItemmodelPickUpTime(`object` as ObservableField<Any?>, fieldId)
        }
        // Unknown slots report no change, so no rebind is requested.
        return false
    }

    private fun onChangeItemmodelHelpBuyViewVisible(Item_model_helpBuyViewVisible: ObservableBoolean, fieldId: Int): Boolean {
        // Only fieldId 0 marks the view dirty; any other id returns false and leaves the flags
        // unchanged. The handlers below follow the same pattern, each with its own bit from 0x2 to
        // 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelDeliveryFeeDrawable(Item_model_deliveryFeeDrawable: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelHasTips(Item_model_hasTips: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelPickUpLocation(Item_model_pickUpLocation: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelRequestTime(Item_model_requestTime: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelIsInstantDelivery(Item_model_isInstantDelivery: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelPackageDrawable(Item_model_packageDrawable: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelDropOffTime(Item_model_dropOffTime: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelDropOffLocation(Item_model_dropOffLocation: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelDetails(Item_model_details: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }
    private fun onChangeItemmodelPickUpTime(Item_model_pickUpTime: ObservableField<Any?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 0x800, which belongs to every field mask in executeBindings. Swapping the model
     * therefore rereads the order and re-registers all eleven observables against the new model's
     * fields.
     */
    override fun setItemmodel(itemmodel: PickDeliveryOrderItemViewModel?) {
        mItemmodel = itemmodel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x800L
        }
        notifyPropertyChanged(16)
        // The views are updated later, by executeBindings, not inside this call.
        super.requestRebind()
    }

    public override fun executeBindings() {
        // bits 0x1..0x400 are the item model's observable fields, 0x800 the item model itself, 0x1000 a full rebind
        var dirtyFlags = 0L
        // Snapshots and clears the flags under the lock. A change that arrives while this method
        // runs sets fresh bits and triggers another bind rather than being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        // Read once into a local so every block below sees the same model, even if setItemmodel
        // runs concurrently.
        val itemmodel = mItemmodel
        var itemmodelOrderAlpha = 0.0f
        var itemModelOrder: DeliveryOrder? = null
        var itemmodelHelpBuyText: String? = null
        var itemmodelHelpBuyViewVisibility = 0
        var itemmodelRequestTime: Date? = null
        var itemmodelIsInstantDeliveryVisibility = 0
        var itemmodelDetails: String? = null
        var itemmodelDropOffTime: Date? = null
        var itemmodelHasTipsVisibility = 0
        var inactiveLayerVisibility = 0
        var itemmodelDeliveryFeeDrawable = 0
        var itemmodelPickUpLocation: String? = null
        var itemmodelPackageDrawable = 0
        var itemmodelDropOffLocation: String? = null
        var itemmodelPickUpTime: Date? = null
        var itemmodelIsInstantDelivery = false

        // 0x1fff covers every source bit; when none is set, every view update below is skipped
        // too.
        if ((dirtyFlags and 0x1fffL) != 0L) {
            // The order is not observable, so its values are recomputed only when the model
            // changes (0x800) or on a full rebind (0x1000).
            if ((dirtyFlags and 0x1800L) != 0L) {
                var itemmodelOrderNotPending = false
                if (itemmodel != null) {
                    // read itemmodel.order
                    val order = itemmodel.order
                    itemModelOrder = order
                    itemmodelOrderNotPending = order.status != DeliveryOrderStatus.PENDING
                    // A pending order draws at full opacity. Any other status fades the content to
                    // 0.08 and shows the inactive layer; visibility 0 is VISIBLE and 8 is GONE.
                    itemmodelOrderAlpha = if (itemmodel.order.status == DeliveryOrderStatus.PENDING) 1.0f else 0.08f
                    val context = root.context
                    itemmodelHelpBuyText = itemmodel.order.priceRangeLabel(context)
                }
                if ((dirtyFlags and 0x1800L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemmodelOrderNotPending) 0x4000L else 0x2000L)
                }
                inactiveLayerVisibility = if (itemmodelOrderNotPending) 0 else 8
            }
            if ((dirtyFlags and 0x1801L) != 0L) {
                // read itemmodel.helpBuyViewVisible
                val itemmodelHelpBuyViewVisible = itemmodel?.helpBuyViewVisible
                // Points slot 0's listener at the current model's observable; with a null model,
                // null is passed and no listener stays in that slot.
                updateRegistration(0, itemmodelHelpBuyViewVisible)
                val itemmodelHelpBuyViewVisibleGet = itemmodelHelpBuyViewVisible?.get() ?: false
                if ((dirtyFlags and 0x1801L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemmodelHelpBuyViewVisibleGet) 0x10000L else 0x8000L)
                }
                itemmodelHelpBuyViewVisibility = if (!itemmodelHelpBuyViewVisibleGet) 8 else 0
            }
            if ((dirtyFlags and 0x1802L) != 0L) {
                // read itemmodel.deliveryFeeDrawable
                val itemmodelDeliveryFeeDrawableField = itemmodel?.deliveryFeeDrawable
                updateRegistration(1, itemmodelDeliveryFeeDrawableField)
                // safeUnbox turns a null value, or a missing field, into 0.
                itemmodelDeliveryFeeDrawable = safeUnbox(if (itemmodelDeliveryFeeDrawableField != null) itemmodelDeliveryFeeDrawableField.get() as Int? else null)
            }
            if ((dirtyFlags and 0x1804L) != 0L) {
                // read itemmodel.hasTips
                val itemmodelHasTipsField = itemmodel?.hasTips
                updateRegistration(2, itemmodelHasTipsField)
                val itemmodelHasTips = itemmodelHasTipsField?.get() ?: false
                if ((dirtyFlags and 0x1804L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemmodelHasTips) 0x100000L else 0x80000L)
                }
                itemmodelHasTipsVisibility = if (!itemmodelHasTips) 8 else 0
            }
            if ((dirtyFlags and 0x1808L) != 0L) {
                // read itemmodel.pickUpLocation
                val itemmodelPickUpLocationField = itemmodel?.pickUpLocation
                updateRegistration(3, itemmodelPickUpLocationField)
                if (itemmodelPickUpLocationField != null) {
                    itemmodelPickUpLocation = itemmodelPickUpLocationField.get() as String?
                }
            }
            // Mask 0x1c30 reruns this block when requestTime (0x10), isInstantDelivery (0x20) or
            // pickUpTime (0x400) changes, because the pick-up time text below takes all three.
            if ((dirtyFlags and 0x1c30L) != 0L) {
                // read itemmodel.requestTime
                val itemmodelRequestTimeField = itemmodel?.requestTime
                updateRegistration(4, itemmodelRequestTimeField)
                if (itemmodelRequestTimeField != null) {
                    itemmodelRequestTime = itemmodelRequestTimeField.get() as Date?
                }
            }
            // Both time texts need these two values, so they are read together. Mask 0x1cb0 adds
            // dropOffTime (0x80) to the pick-up mask, so the drop-off text also gets fresh values.
            if ((dirtyFlags and 0x1cb0L) != 0L) {
                // read itemmodel.isInstantDelivery and itemmodel.pickUpTime
                val itemmodelIsInstantDeliveryField = itemmodel?.isInstantDelivery
                val itemmodelPickUpTimeField = itemmodel?.pickUpTime
                updateRegistration(5, itemmodelIsInstantDeliveryField)
                updateRegistration(10, itemmodelPickUpTimeField)
                itemmodelIsInstantDelivery = itemmodelIsInstantDeliveryField?.get() ?: false
                if ((dirtyFlags and 0x1820L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemmodelIsInstantDelivery) 0x40000L else 0x20000L)
                }
                itemmodelPickUpTime = if (itemmodelPickUpTimeField != null) itemmodelPickUpTimeField.get() as Date? else null
                // Example: if only isInstantDelivery (0x20) changes to false, the 0x1820 test
                // passes and the icon becomes 8 (GONE). If the block ran for a time bit alone, the
                // value stays 0, but iconInstant is only written under 0x1820 anyway.
                itemmodelIsInstantDeliveryVisibility = if ((dirtyFlags and 0x1820L) != 0L && !itemmodelIsInstantDelivery) 8 else 0
            }
            if ((dirtyFlags and 0x1840L) != 0L) {
                // read itemmodel.packageDrawable
                val itemmodelPackageDrawableField = itemmodel?.packageDrawable
                updateRegistration(6, itemmodelPackageDrawableField)
                if (itemmodelPackageDrawableField != null) {
                    itemmodelPackageDrawable = itemmodelPackageDrawableField.get()
                }
            }
            if ((dirtyFlags and 0x1ca0L) != 0L) {
                // read itemmodel.dropOffTime
                val itemmodelDropOffTimeField = itemmodel?.dropOffTime
                updateRegistration(7, itemmodelDropOffTimeField)
                if (itemmodelDropOffTimeField != null) {
                    itemmodelDropOffTime = itemmodelDropOffTimeField.get() as Date?
                }
            }
            if ((dirtyFlags and 0x1900L) != 0L) {
                // read itemmodel.dropOffLocation
                val itemmodelDropOffLocationField = itemmodel?.dropOffLocation
                updateRegistration(8, itemmodelDropOffLocationField)
                if (itemmodelDropOffLocationField != null) {
                    itemmodelDropOffLocation = itemmodelDropOffLocationField.get() as String?
                }
            }
            if ((dirtyFlags and 0x1a00L) != 0L) {
                // read itemmodel.details
                val itemmodelDetailsField = itemmodel?.details
                updateRegistration(9, itemmodelDetailsField)
                if (itemmodelDetailsField != null) {
                    itemmodelDetails = itemmodelDetailsField.get() as String?
                }
            }
        }
        // The views fed by the order itself share its 0x1800 mask.
        if ((dirtyFlags and 0x1800L) != 0L) {
            TextViewBindings.setTextIfChanged(helpBuyView, itemmodelHelpBuyText)
            llInactiveLayer.visibility = inactiveLayerVisibility
            setAlpha(mboundView2, itemmodelOrderAlpha)
            setRoundedPriceText(tvPrice, itemModelOrder)
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            helpBuyView.visibility = itemmodelHelpBuyViewVisibility
        }
        if ((dirtyFlags and 0x1820L) != 0L) {
            iconInstant.visibility = itemmodelIsInstantDeliveryVisibility
        }
        if ((dirtyFlags and 0x1804L) != 0L) {
            iconTips.visibility = itemmodelHasTipsVisibility
        }
        if ((dirtyFlags and 0x1000L) != 0L) {
            // The listener object never changes, so it is attached only on a full rebind.
            ViewBindingAdapter.setOnClick(mboundView1, mCallback38)
        }
        if ((dirtyFlags and 0x1a00L) != 0L) {
            TextViewBindings.setTextIfChanged(tvDetails, itemmodelDetails)
        }
        if ((dirtyFlags and 0x1840L) != 0L) {
            // tvDetails gets its text and its left drawable from separate bits, so a change to the
            // package drawable leaves the text alone.
            setLeftDrawable(tvDetails, itemmodelPackageDrawable)
        }
        if ((dirtyFlags and 0x1900L) != 0L) {
            TextViewBindings.setTextIfChanged(tvDropOffLocation, itemmodelDropOffLocation)
        }
        if ((dirtyFlags and 0x1ca0L) != 0L) {
            // Reruns when any of its inputs changes (pickUpTime, dropOffTime or
            // isInstantDelivery), which together form mask 0x1ca0.
            setDeliveryDropOffFullTimeText(tvDropOffTime, itemmodelPickUpTime, itemmodelDropOffTime, false, itemmodelIsInstantDelivery, false, true)
        }
        if ((dirtyFlags and 0x1c30L) != 0L) {
            setDeliveryTimeText(tvPickUpTime, itemmodelPickUpTime, false, itemmodelIsInstantDelivery, itemmodelRequestTime, false, false)
        }
        if ((dirtyFlags and 0x1808L) != 0L) {
            TextViewBindings.setTextIfChanged(tvPickupLocation, itemmodelPickUpLocation)
        }
        if ((dirtyFlags and 0x1802L) != 0L) {
            setLeftDrawable(tvPrice, itemmodelDeliveryFeeDrawable)
        }
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings binds only this layout's own views.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Maps this id to slot 13, the view the constructor passes to the base as a
            // LinearLayout.
            sViewsWithIds.put(R.id.tvShipperImagePlacecholder, 13)
        }
    }

}
