/*
 * Binds the order-details screen from two view models: a PriceViewModel supplies the order's
 * observable fields, and an OrderViewModel2 supplies the next step and the step actions. Setting
 * either variable, or a change in any registered field, sets a dirty bit and asks for a rebind.
 * executeBindings then clears the bits, attaches the click callbacks only on a full rebind,
 * rereads every field in bindOrder and shows the single step button. Clicks come back through
 * _internalCallbackOnClick with the callback's source id, which picks the view-model method to
 * call. Each observed field keeps a fixed registration slot (0 to 16 for the order, 17 for the
 * next step), so every pass registers the same field in the same slot.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.order.ui.OrderStep
import app.order.ui.OrderViewModel2
import app.order.ui.PriceViewModel
import app.binding2.ViewBindingAdapter
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.google.android.flexbox.FlexboxLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogovanchat.ChatButtonView
import hk.zenrotec.ui.button.Button
import hk.zenrotec.ui.card.Card
import app.util4.MiscUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * fragment_order_details: its views by id for OrderDetailsFragment. The layout shows the order that
 * PriceViewModel.bindOrder puts in the view model's fields (client, pick-up time, remark, total,
 * traffic news and speed, requirements, tunnel, passengers, delivery hours), the step button of the
 * order's next step (OrderViewModel2.nextStep; the TellaTec complete button in assignment mode, as
 * FragmentOrderPriceBindingImpl chooses it), and binds the buttons' and rows' clicks: the steps to the
 * active order's actions (as FragmentOrderPriceBindingImpl binds its own), the call icon to
 * callClient, the traffic rows to trackSpecialNews and trackSpeedMap.
 * Dirty bits: 0x1 activeOrderStatusViewModel, 0x2 viewmodel, 0x4 full rebind, 0x8 an observed field.
 */
class FragmentOrderDetailsBindingImpl : FragmentOrderDetailsBinding, ClickCallbackHandler {

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with the
     * full-rebind bit 0x4 alone. Every read and write happens under synchronized(this), so
     * setters, onFieldChange and executeBindings all see one value.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Source ids 1 to 10: arrived at waypoint, arrived at destination, complete, TellaTec complete,
     * confirm, start driving, call the client, special news (icon and text), speed map.
     */
    private val mCallbacks = (1..10).map { ClickCallback(this, it, 1) }

    /**
     * mapBindings fills a 60-slot array: slot 0 is the root view, and slots 1 to 59 hold the views
     * listed in sViewsWithIds. The private constructor casts each slot to the view type the base
     * class expects.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 60, sIncludes, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, FIELD_COUNT,
        os[1] as Button,
        os[2] as Button,
        os[3] as Button,
        os[4] as Button,
        os[5] as Button,
        os[6] as Button,
        os[7] as Button,
        os[8] as ChatButtonView,
        os[9] as ConstraintLayout,
        os[10] as ConstraintLayout,
        os[11] as ConstraintLayout,
        os[12] as ConstraintLayout,
        os[13] as ConstraintLayout,
        os[14] as FlexboxLayout,
        os[15] as View,
        os[16] as LinearLayout,
        os[17] as ImageView,
        os[18] as ImageView,
        os[19] as ImageView,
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
        os[30] as ImageView,
        os[31] as ImageView,
        os[32] as ImageView,
        os[33] as ImageView,
        os[34] as ImageView,
        os[35] as ImageView,
        os[36] as ImageView,
        os[37] as FrameLayout,
        os[38] as LinearLayout,
        os[39] as LinearLayout,
        os[40] as LinearLayout,
        os[41] as NestedScrollView,
        os[42] as TextView,
        os[43] as ImageView,
        os[44] as TextView,
        os[45] as TextView,
        os[46] as TextView,
        os[47] as TextView,
        os[48] as TextView,
        os[49] as TextView,
        os[50] as TextView,
        os[51] as TextView,
        os[52] as TextView,
        os[53] as TextView,
        os[54] as TextView,
        os[55] as Card,
        os[56] as TextView,
        os[57] as TextView,
        os[58] as TextView,
        os[59] as TextView
    ) {
        (os[0] as View).setTag(null)
        // Tags the root view so that this binding can be found again from the view.
        setRootTag(view)
        // Queues the first binding pass, which is a full one (0x4).
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits instead of OR-ing them in. The full-rebind bit alone makes
            // executeBindings reattach the click listeners, and every other part is rebound on
            // each pass anyway.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 set by an observed field.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /** activeOrderStatusViewModel is variable 1, viewmodel 33. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (1 == variableId) {
            setActiveOrderStatusViewModel(variable as OrderViewModel2?)
            return true
        }
        if (33 == variableId) {
            setViewmodel(variable as PriceViewModel?)
            return true
        }
        // Ids other than 1 and 33 return false, which tells the caller that the variable is not
        // part of this layout.
        return false
    }

    override fun setActiveOrderStatusViewModel(activeOrderStatusViewModel: OrderViewModel2?) {
        // The model is stored before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mActiveOrderStatusViewModel = activeOrderStatusViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // requestRebind only schedules the pass; the step buttons change when executeBindings
        // runs, not here.
        requestRebind()
    }

    override fun setViewmodel(viewmodel: PriceViewModel?) {
        this.mViewmodel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // A null view model is accepted: the next pass then skips bindOrder, and the order views
        // keep their last values.
        requestRebind()
    }

    /** Any observed field's change rebinds the layout. */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is not examined. Every registered field, whether one of bindOrder's slots 0
        // to 16 or the next step in slot 17, sets the same bit 0x8, and returning true asks for a
        // rebind of everything.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            // The phone number is read from clientPhone at click time, so the call uses its
            // current value. Without a view model the click does nothing.
            7 -> mViewmodel?.let { it.callClient(it.clientPhone.get()) }
            8, 9 -> mViewmodel?.trackSpecialNews()
            10 -> mViewmodel?.trackSpeedMap()
        }
        // The view-model clicks above have already run by this point. Only the step actions, ids 1
        // to 6, need the order status model, and ids 7 to 10 match nothing below.
        val viewModel = mActiveOrderStatusViewModel ?: return
        when (sourceId) {
            // Both arrival buttons call arriveAtWaypoint, just as both complete buttons (ids 3 and
            // 4) call completeOrder.
            1, 2 -> viewModel.arriveAtWaypoint()
            3, 4 -> viewModel.completeOrder()
            5 -> viewModel.confirmOrder(false)
            6 -> viewModel.startDriving()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Bits are read and cleared in one locked step. A change that arrives while the views
            // are being set marks a new bit and causes another pass.
            mDirtyFlags = 0
        }
        // Click listeners and btnBack's visibility are set only on a full rebind, which the
        // constructor queues, because they depend on neither view model.
        if (dirtyFlags and 0x4L != 0L) {
            // The view at list index i gets mCallbacks[i], whose source id is i + 1:
            // btnArrivedAtWaypoint gets 1, up to tvSpeed with 10. These match the ids in
            // _internalCallbackOnClick.
            listOf(btnArrivedAtWaypoint, btnArrivedDestination, btnCompleteOrder, btnTellaTecCompleteOrder, btnConfirmOrder, btnStartDriving,
                tvCallClient, tvNews, ivNewsMore, tvSpeed).forEachIndexed { i, view -> ViewBindingAdapter.setOnClick(view, mCallbacks[i]) }
            // ivSpeedMore shares source id 10 with tvSpeed, so both call trackSpeedMap.
            ViewBindingAdapter.setOnClick(ivSpeedMore, mCallbacks[9])
            btnBack.visibility = View.GONE
        }
        val viewModel = mViewmodel
        val status = mActiveOrderStatusViewModel
        // Without a PriceViewModel, the order views keep whatever they last showed.
        if (viewModel != null) bindOrder(viewModel)
        // The one button of the order's next step; none while an action runs or without the view model.
        val step = status?.let { updateRegistration(FIELD_STEP, it.nextStep); it.nextStep.get() } ?: OrderStep.NONE
        // A null status gives false, so the plain complete button is the one shown outside
        // TellaTec mode.
        val tellaTec = status?.isTellaTecMode == true
        // Because step holds a single value, at most one of the six buttons is visible. With
        // status null, step is NONE and all six are gone.
        btnConfirmOrder.visibility = visibleIf(step == OrderStep.CONFIRM)
        btnStartDriving.visibility = visibleIf(step == OrderStep.START_DRIVING)
        btnArrivedAtWaypoint.visibility = visibleIf(step == OrderStep.ARRIVE_AT_WAYPOINT)
        btnArrivedDestination.visibility = visibleIf(step == OrderStep.ARRIVE_AT_DESTINATION)
        // For step COMPLETE, tellaTec true shows only btnTellaTecCompleteOrder, and false shows
        // only btnCompleteOrder.
        btnCompleteOrder.visibility = visibleIf(step == OrderStep.COMPLETE && !tellaTec)
        btnTellaTecCompleteOrder.visibility = visibleIf(step == OrderStep.COMPLETE && tellaTec)
    }

    /** The order's fields as PriceViewModel.bindOrder set them, each shown only when it has a value. */
    private fun bindOrder(viewModel: PriceViewModel) {
        // Each helper registers the field in a fixed slot before reading it, so changes to that
        // field reach onFieldChange. A slot number must not be reused for another field, because
        // updateRegistration replaces whatever the slot held.
        fun <T> observe(id: Int, field: ObservableField<T>): T? { updateRegistration(id, field); return field.get() }
        fun observe(id: Int, field: ObservableBoolean): Boolean { updateRegistration(id, field); return field.get() }
        val client = observe(0, viewModel.clientName)
        tvClientName.text = client
        layoutAvatar.visibility = visibleIf(observe(1, viewModel.hasClientDetails))
        // The call icon copies the avatar block's visibility, so it shows only when
        // hasClientDetails is true.
        tvCallClient.visibility = layoutAvatar.visibility
        ivAvatarBlacklist.visibility = visibleIf(observe(2, viewModel.isBlacklisted))
        // A null pick-up time clears the text. Locale.US keeps the formatted date the same
        // whatever the device locale.
        tvOrderTime.text = observe(3, viewModel.pickupTime)?.let { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(it) }
        // A missing remarksInfo or remark becomes an empty string, which hides the remark row's
        // three views.
        val remark = observe(4, viewModel.remarksInfo)?.remark.orEmpty()
        tvRemark.text = remark
        listOf(clRemark, tvRemark, ivRemark).forEach { it.visibility = visibleIf(remark.isNotEmpty()) }
        // A null total clears the text; otherwise the amount is put into the price_amount string.
        tvTotal.text = observe(5, viewModel.totalFee)?.let { tvTotal.resources.getString(R.string.price_amount, it) }
        val active = observe(6, viewModel.isOrderActive)
        val news = observe(7, viewModel.specialNews).orEmpty()
        val speed = observe(8, viewModel.speedMapText).orEmpty()
        tvNews.text = news
        tvSpeed.text = speed
        // Example: for an active order with non-empty news and empty speed text, the three news
        // views show, the three speed views hide, and clTrafficCondition stays visible. An
        // inactive order hides all seven views whatever the texts say.
        listOf(tvNews, ivNews, ivNewsMore).forEach { it.visibility = visibleIf(active && news.isNotEmpty()) }
        listOf(tvSpeed, ivSpeed, ivSpeedMore).forEach { it.visibility = visibleIf(active && speed.isNotEmpty()) }
        clTrafficCondition.visibility = visibleIf(active && (news.isNotEmpty() || speed.isNotEmpty()))
        flExtraRequirements.visibility = visibleIf(observe(9, viewModel.hasExtraRequirements))
        val booking = observe(10, viewModel.isBooking)
        listOf(clBookingOrder, ivBookingOrder, tvBookingOrder).forEach { it.visibility = visibleIf(booking) }
        val tunnel = observe(11, viewModel.hasClientPreferredTunnel)
        tvTunnel.text = observe(12, viewModel.tunnelName)
        listOf(tvTunnel, ivTunnel).forEach { it.visibility = visibleIf(tunnel) }
        val passengers = observe(13, viewModel.passengerCount).orEmpty()
        tvPassengerCount.text = passengers
        // An empty count or the text "0" hides the count; any other text, such as "2", shows it.
        tvPassengerCount.visibility = visibleIf(passengers.isNotEmpty() && passengers != "0")
        // deliveryHours is registered and read without observe(), because observe's two overloads
        // accept only ObservableField and ObservableBoolean.
        updateRegistration(14, viewModel.deliveryHours)
        val hours = viewModel.deliveryHours.get()
        // Only a positive value is formatted. A value of 0 or below leaves the text empty and
        // hides its three views.
        tvDeliveryHours.text = if (hours > 0.0) MiscUtils.formatNumber(hours, 1, 0) else ""
        listOf(tvDeliveryHours, ivDeliveryHours, ivDeliveryHoursDescription).forEach { it.visibility = visibleIf(hours > 0.0) }
        hsvImages.visibility = visibleIf(observe(15, viewModel.hasGoodsImages))
        // A null showLargeImage counts as false and hides the large image.
        largeImageView.visibility = visibleIf(observe(16, viewModel.showLargeImage) == true)
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    companion object {
        /** The observed fields: the view model's 0 to 16, the next step 17. */
        private const val FIELD_STEP = 17
        private const val FIELD_COUNT = 18
        /**
         * No included layouts are bound through this binding.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /** The layout's views by id, in the order of the base constructor's view parameters (slot 0 is the root). */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.btnArrivedAtWaypoint, 1)
            put(R.id.btnArrivedDestination, 2)
            // btnBack has slot 3, so os[3] is the Button passed third. Any new id here needs a
            // matching cast in the constructor and a larger count in mapBindings.
            put(R.id.btnBack, 3)
            put(R.id.btnCompleteOrder, 4)
            put(R.id.btnConfirmOrder, 5)
            put(R.id.btnTellaTecCompleteOrder, 6)
            put(R.id.btnStartDriving, 7)
            put(R.id.chatButton, 8)
            put(R.id.clBookingOrder, 9)
            put(R.id.clNeedEpod, 10)
            put(R.id.clRemark, 11)
            put(R.id.clTimeBar, 12)
            put(R.id.clTrafficCondition, 13)
            put(R.id.flExtraRequirements, 14)
            put(R.id.gap, 15)
            put(R.id.hsvImages, 16)
            put(R.id.ivAvatar, 17)
            put(R.id.ivAvatarBlacklist, 18)
            put(R.id.ivBookingOrder, 19)
            put(R.id.ivDeliveryHours, 20)
            put(R.id.ivDeliveryHoursDescription, 21)
            put(R.id.ivGoodsInformation, 22)
            put(R.id.ivNeedEpdd, 23)
            put(R.id.ivNews, 24)
            put(R.id.ivNewsMore, 25)
            put(R.id.ivOrderTypeIcon, 26)
            put(R.id.ivOrganizationName, 27)
            put(R.id.ivPaymentMedium, 28)
            put(R.id.ivPremiumVan, 29)
            put(R.id.ivRemark, 30)
            put(R.id.ivReturnReceipt, 31)
            put(R.id.ivSpeed, 32)
            put(R.id.ivSpeedMore, 33)
            put(R.id.ivTunnel, 34)
            put(R.id.ivWhatsApp, 35)
            put(R.id.largeImageView, 36)
            put(R.id.layoutAvatar, 37)
            put(R.id.llPriceBreakdown, 38)
            put(R.id.llRoute, 39)
            put(R.id.llRouteSmall, 40)
            put(R.id.svOrderDetails, 41)
            put(R.id.tvBookingOrder, 42)
            put(R.id.tvCallClient, 43)
            put(R.id.tvClientName, 44)
            put(R.id.tvDeliveryHours, 45)
            put(R.id.tvNeedEpod, 46)
            put(R.id.tvNews, 47)
            put(R.id.tvOrderTime, 48)
            put(R.id.tvPassengerCount, 49)
            put(R.id.tvPremiumVan, 50)
            put(R.id.tvRemark, 51)
            put(R.id.tvRemarkMore, 52)
            put(R.id.tvReturnReceipt, 53)
            put(R.id.tvReturnReceiptDismiss, 54)
            put(R.id.tvRide, 55)
            put(R.id.tvSpeed, 56)
            put(R.id.tvTitle, 57)
            put(R.id.tvTotal, 58)
            put(R.id.tvTunnel, 59)
        }
    }
}
