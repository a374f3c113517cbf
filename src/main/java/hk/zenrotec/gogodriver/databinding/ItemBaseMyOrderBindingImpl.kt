/*
 * Binds the base part of a "my order" row. Twenty-two ObservableBoolean flags from the item model
 * each drive the visibility of one view, and four texts are set through bindOrderTexts. Setting
 * itemmodel marks 0x400000, and a flag's change marks its own bit through onFieldChange.
 * executeBindings then re-registers every flag in its slot and updates only the views whose own
 * bit, or the variable or full-rebind bit, is set. orderRequirementFlags() and views() must list
 * flags and views in the same order, because index i ties together flag i, registration slot i,
 * dirty bit i and view i.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.order.item.OrderRequestItemViewModel
import com.google.android.flexbox.FlexboxLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.WaypointsView
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView

/**
 * Binds one order row's base part (item_base_my_order) to its OrderRequestItemViewModel: each requirement icon
 * (and the all-inclusive label) is shown while the item model's flag of the same name is set and
 * gone otherwise; the order's number, pick-up time, stops and fee are set with the item model (bindOrderTexts). The
 * other views are set by the rows that include this layout.
 * Dirty bits: bit i is the i-th flag of orderRequirementFlags() (0x3fffff in all), 0x400000 the itemmodel variable,
 * 0x800000 a full rebind.
 */
class ItemBaseMyOrderBindingImpl : ItemBaseMyOrderBinding {

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x800000.
     */
    private var mDirtyFlags: Long = -1

    /**
     * 46 slots hold the root and the 45 ids of sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 46, sIncludes, sViewsWithIds))

    /**
     * 22 is the number of registration slots, one for each requirement flag.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 22,
        os[1] as ConstraintLayout,
        os[2] as ImageView,
        os[3] as ImageView,
        os[4] as ImageView,
        os[5] as ImageView,
        os[6] as ImageView,
        os[7] as ImageView,
        os[8] as ImageView,
        os[9] as ImageView,
        os[10] as ImageView,
        os[11] as ImageView,
        os[12] as ImageView,
        os[13] as ImageView,
        os[14] as ImageView,
        os[15] as ImageView,
        os[16] as ImageView,
        os[17] as ImageView,
        os[18] as ImageView,
        os[19] as TextView,
        os[20] as ImageView,
        os[21] as ImageView,
        os[22] as ImageView,
        os[23] as ImageView,
        os[24] as ImageView,
        os[25] as ImageView,
        os[26] as ImageView,
        os[27] as ImageView,
        os[28] as ImageView,
        os[29] as ImageView,
        os[30] as View,
        os[31] as FlexboxLayout,
        os[32] as RelativeLayout,
        os[33] as TextView,
        os[34] as LinearLayout,
        os[35] as TextView,
        os[36] as TextView,
        os[37] as TextView,
        os[38] as TextView,
        os[39] as TextView,
        os[40] as TextView,
        os[41] as TextView,
        os[42] as TextView,
        os[43] as TextView,
        os[44] as GoCoinsTextView,
        os[45] as WaypointsView
    ) {
        (os[0] as View).setTag(null)
        setRootTag(view)
        // Queues the first pass, which is a full one.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits; 0x800000 alone makes executeBindings set all 22 views and the
            // texts.
            mDirtyFlags = 0x800000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /** Only itemmodel's id (16) belongs to this layout. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setItemmodel(variable as OrderRequestItemViewModel?)
            return true
        }
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        return false
    }

    override fun setItemmodel(itemmodel: OrderRequestItemViewModel?) {
        this.mItemmodel = itemmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        // Tells this binding's own observers that property 16 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /** localFieldId is the flag's index in orderRequirementFlags(), the slot given to updateRegistration. */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only whole-value changes (field id 0) in slots 0 to 21 count. Anything else returns
        // false and asks for no rebind.
        if (localFieldId in 0 until 22 && fieldId == 0) {
            synchronized(this) {
                // Example: needReceipt, in slot 5, changes and sets bit 0x20.
                mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
            }
            return true
        }
        return false
    }

    /**
     * Index i must hold the view for orderRequirementFlags()[i]. tvAllInclusive comes last,
     * matching priceAllInclusive.
     */
    private fun views(): Array<View> = arrayOf(
        this.ivNeedPet,
        this.ivNeedWaste,
        this.ivNeedEnglish,
        this.ivNeedNewCar,
        this.ivNeedPayByReceiver,
        this.ivNeedReceipt,
        this.ivNeedExpressService,
        this.ivNeedFreeTradeZoneDelivery,
        this.ivNeedTailgate,
        this.ivNeedRefrigeration,
        this.ivNeedCoveredTruck,
        this.ivNeedBoothDeconstruction,
        this.ivNeedRoundTrip,
        this.ivNeedDeliveryBox,
        this.ivNeedDoorToDoorDelivery,
        this.ivNeedRemoveHalfNet,
        this.ivNeedRemoveFullNet,
        this.ivNeedNightHolding,
        this.ivNeedAssistant,
        this.ivNeedProxyPayment,
        this.ivNeedCart,
        this.tvAllInclusive
    )

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // When nothing is dirty, the views keep their state and no registration is touched.
        if (dirtyFlags == 0L) return
        // With itemmodel null, every entry is null, so updateRegistration clears each slot and
        // every flag view is hidden.
        val flags = orderRequirementFlags(mItemmodel)
        val views = views()
        for (i in flags.indices) {
            // Registered on every pass, so a replaced item model's flags stop driving this row.
            updateRegistration(i, flags[i])
            // 0xc00000 is the itemmodel bit and the full-rebind bit together. Example: if only
            // needReceipt changed, dirty is 0x20 and only views[5] is updated; a new itemmodel
            // (0x400000) updates all 22.
            if ((dirtyFlags and ((1L shl i) or 0xc00000L)) != 0L) {
                views[i].visibility = if (flags[i]?.get() == true) View.VISIBLE else View.GONE
            }
        }
        // Texts are rebound only for a new item model or a full pass; they are read once and not
        // registered, so later changes to them appear only then. Here orderIdLight is a
        // LinearLayout, so the number's TextView is looked up inside it. If none is found, the
        // null makes bindOrderTexts leave the number unset.
        if ((dirtyFlags and 0xc00000L) != 0L) bindOrderTexts(mItemmodel, orderIdLight.findViewById(R.id.tvOrderId), orderDate, tvPrice, waypointsView)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /** The layout's views by id, in the order of the base constructor's view parameters (slot 0 is the root). */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Slot numbers match the constructor's casts: orderIdLight at 34 is os[34], a
            // LinearLayout, and waypointsView at 45 is the last slot.
            put(R.id.clOrderDate, 1)
            put(R.id.imageView, 2)
            put(R.id.ivCopy, 3)
            put(R.id.ivDistance, 4)
            put(R.id.ivNeedAssistant, 5)
            put(R.id.ivNeedBoothDeconstruction, 6)
            put(R.id.ivNeedCarry, 7)
            put(R.id.ivNeedCart, 8)
            put(R.id.ivNeedCoveredTruck, 9)
            put(R.id.ivNeedCustomRequirements, 10)
            put(R.id.ivNeedDeliveryBox, 11)
            put(R.id.ivNeedDoorToDoorDelivery, 12)
            put(R.id.ivNeedEnglish, 13)
            put(R.id.ivNeedExpressService, 14)
            put(R.id.ivNeedFreeTradeZoneDelivery, 15)
            put(R.id.ivNeedMoveDoorToDoorFixedFee, 16)
            put(R.id.ivNeedNewCar, 17)
            put(R.id.ivNeedNightHolding, 18)
            put(R.id.ivNeedPayByReceiver, 19)
            put(R.id.ivNeedPet, 20)
            put(R.id.ivNeedProxyPayment, 21)
            put(R.id.ivNeedReceipt, 22)
            put(R.id.ivNeedRefrigeration, 23)
            put(R.id.ivNeedRemoveFullNet, 24)
            put(R.id.ivNeedRemoveHalfNet, 25)
            put(R.id.ivNeedRoundTrip, 26)
            put(R.id.ivNeedTailgate, 27)
            put(R.id.ivNeedWaste, 28)
            put(R.id.ivPaymentMethod, 29)
            put(R.id.lineSpace1, 30)
            put(R.id.llExtraRequirements, 31)
            put(R.id.llPrice, 32)
            put(R.id.orderDate, 33)
            put(R.id.orderIdLight, 34)
            put(R.id.tvAllInclusive, 35)
            put(R.id.tvBonus, 36)
            put(R.id.tvBonusPlus, 37)
            put(R.id.tvCurrencySymbol, 38)
            put(R.id.tvDistance, 39)
            put(R.id.tvDistanceDivider, 40)
            put(R.id.tvExtra, 41)
            put(R.id.tvOrderService, 42)
            put(R.id.tvPlusQuote, 43)
            put(R.id.tvPrice, 44)
            put(R.id.waypointsView, 45)
        }
    }
}
