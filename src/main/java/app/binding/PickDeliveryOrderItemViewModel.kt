package app.binding

import analytics.OrderAnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.dialog2.ChatErrorHandler
import app.order.item.OrderItemViewModel2
import app.order.item.OrderType
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One delivery order in the pick-order list (layout item_pick_delivery_order): the zones, times
 * and package of the order, and the flags its row shows. A tap runs SelectDeliveryOrderCoroutine
 * in [scope].
 */
class PickDeliveryOrderItemViewModel(
    val order: DeliveryOrder,
    val deliveryOrderRepository: DeliveryOrderRepository,
    val errorEvents: MutableSharedFlow<Any>,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val featureFlagManager: FeatureFlagManager,
    position: Int,
    itemCount: Int,
    /** The list's state when the row was built. */
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val isError: Boolean,
    val isFiltering: Boolean,
) : OrderItemViewModel2(order, OrderType.DELIVERY, itemCount, position, false, true, false) {
    override val title: String
        get() = TAG

    /** The scope the row's tap runs in. */
    val scope: CoroutineScope
        get() = uiScope

    val position: Int
        get() = index

    val itemCount: Int
        get() = count

    val pickUpLocation = ObservableField<String>(order.shipper.localizedName)
    val dropOffLocation = ObservableField<String>(order.recipient.localizedName)
    val pickUpTime = ObservableField<Date>(order.pickupTime)
    val dropOffTime = ObservableField<Date>(order.dropOffAt)
    val requestTime = ObservableField<Date>(order.requestTime)
    val isInstantDelivery = ObservableBoolean(order.isInstantDelivery)
    val details = ObservableField<String>(order.dimensionText)
    val packageDrawable = ObservableInt(R.drawable.ic_delivery_package)
    val hasTips = ObservableBoolean(order.hasTips())
    val helpBuyViewVisible = ObservableBoolean(order.helpBuyType != null)

    /** Cash orders show the cash icon beside the fee, the others the wallet's. */
    val deliveryFeeDrawable = ObservableField<Int>(
        if (order.isCashOrder) R.drawable.img_cash else R.drawable.img_gold_logo_light
    )

    /** Rows are equal when they show the same order. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return order == (other as PickDeliveryOrderItemViewModel).order
    }

    override fun hashCode(): Int = order.hashCode()

    private companion object {
        const val TAG = "PickDeliveryOrderItemViewModel"
    }
}
