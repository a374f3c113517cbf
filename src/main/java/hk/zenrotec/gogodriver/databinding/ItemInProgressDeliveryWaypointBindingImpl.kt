package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.adapters.TextViewBindings
import app.order.history.InProgressDeliveryOrderItemViewModel
import app.order.history.ItemClickCoroutine
import callback.ClickCallback
import callback.ClickCallbackHandler
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Binds one stop of an in-progress delivery (InProgressDeliveryOrderItemViewModel) to
 * item_in_progress_delivery_waypoint: the stop's time (the request time standing in while no time
 * is set), its region and address; the dot is marked for the recipient's stop and the route line
 * is cut above the first stop and below the last. A tap on the row runs ItemClickCoroutine.
 * Dirty bits: 0x1 dropOffTime, 0x2 region, 0x4 address, 0x8 picked, 0x10 instantDelivery,
 * 0x20 recipient, 0x40 requestTime, 0x80 the itemmodel variable, 0x100 full rebind.
 */
class ItemInProgressDeliveryWaypointBindingImpl : ItemInProgressDeliveryWaypointBinding, ClickCallbackHandler {

    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout
    private val mCallback1: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 7,
        os[1] as View,
        os[2] as ImageView,
        os[3] as View,
        os[4] as TextView,
        os[5] as TextView,
        os[6] as TextView
    ) {
        mboundView0 = os[0] as LinearLayout
        mboundView0.setTag(null)
        this.vLineTop.setTag(null)
        this.ivDot.setTag(null)
        this.vLineBottom.setTag(null)
        this.tvTime.setTag(null)
        this.tvRegion.setTag(null)
        this.tvAddress.setTag(null)
        setRootTag(view)
        mCallback1 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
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
            setItemmodel(variable as InProgressDeliveryOrderItemViewModel?)
            return true
        }
        return false
    }

    override fun setItemmodel(itemmodel: InProgressDeliveryOrderItemViewModel?) {
        this.mItemmodel = itemmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /** localFieldId is the slot given to updateRegistration: 0 dropOffTime … 6 requestTime. */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId in 0..6 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags == 0L) return
        val itemmodel = mItemmodel
        val dropOffTime: ObservableField<Date>? = itemmodel?.dropOffTime
        val region: ObservableField<String>? = itemmodel?.region
        val address: ObservableField<String>? = itemmodel?.address
        val picked: ObservableBoolean? = itemmodel?.picked
        val instantDelivery: ObservableBoolean? = itemmodel?.instantDelivery
        val recipient: ObservableBoolean? = itemmodel?.recipient
        val requestTime: ObservableField<Date>? = itemmodel?.requestTime
        // Registered on every pass, so a replaced item model's fields stop driving this row.
        updateRegistration(0, dropOffTime)
        updateRegistration(1, region)
        updateRegistration(2, address)
        updateRegistration(3, picked)
        updateRegistration(4, instantDelivery)
        updateRegistration(5, recipient)
        updateRegistration(6, requestTime)

        if ((dirtyFlags and 0x1d9L) != 0L) {
            setDeliveryTimeText(this.tvTime, dropOffTime?.get(), false, instantDelivery?.get() ?: false,
                requestTime?.get(), false, picked?.get() ?: false)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvRegion, region?.get())
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvAddress, address?.get())
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            this.ivDot.isSelected = recipient?.get() ?: false
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            // first and last are plain properties: read when the item model is set.
            this.vLineTop.visibility = if (itemmodel?.first != false) View.INVISIBLE else View.VISIBLE
            this.vLineBottom.visibility = if (itemmodel?.last != false) View.INVISIBLE else View.VISIBLE
        }
        if ((dirtyFlags and 0x100L) != 0L) {
            mboundView0.setOnClickListener(mCallback1)
        }
    }

    /** The row's tap: selects the order and reports the stop (ItemClickCoroutine) in the item's scope. */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val itemmodel = mItemmodel ?: return
        itemmodel.uiScope.launch { ItemClickCoroutine(itemmodel)() }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
