/*
 * Wraps one EarningDetail as a completed-delivery row and turns its pickup time, price and payment
 * kind into observable text and an icon once, in init. Rows compare and hash by that order alone,
 * so position and selection never affect equality. The repository, error handler and the two
 * passed-in flows stay public. CompletedOrderSyncCoroutine uses them and resets clickHandled, and
 * EmitCompletedCoroutine emits on returnInfoClicked.
 */
package app.order.history

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.dialog2.ChatErrorHandler
import app.order.item.OrderItemViewModel2
import app.order.item.OrderType
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.EarningDetail
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

class CompletedDeliveryOrderItemViewModel(
    order: EarningDetail,
    callback: Int,
    val itemClicked: MutableSharedFlow<EarningDetail>,
    val returnInfoClicked: MutableSharedFlow<Unit>,
    val deliveryOrderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    position: Int,
    itemCount: Int,
    isFirst: Boolean,
    isLast: Boolean,
    isSelected: Boolean,
) : OrderItemViewModel2(
    order,
    OrderType.DELIVERY_COMPLETED,
    position,
    itemCount,
    isFirst,
    isLast,
    isSelected
) {
    private val TAG = "CompletedDeliveryOrderItemViewModel"
    @JvmField
    val dateString = ObservableField<String>()
    @JvmField
    val orderStatus = ObservableInt(callback)
    @JvmField
    val orderPrice = ObservableField<String>()
    @JvmField
    val paymentMethodTypeIcon = ObservableField<Int>()
    /**
     * Kept as a property because the constructor parameter order is not one; equals, hashCode and
     * the click coroutines read it.
     */
    val order3: EarningDetail = order
    @JvmField
    var clickHandled: Boolean = false

    override val title: String
        get() = TAG


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompletedDeliveryOrderItemViewModel

        if (order3 != other.order3) return false

        return true
    }

    override fun hashCode(): Int {
        return order3.hashCode()
    }

    init {
        val dataFormat = "yyyy/MM/dd HH:mm"
        // Locale.US keeps the digits and pattern fixed whatever the device language; the time zone
        // is the device default.
        val pickupTime = SimpleDateFormat(dataFormat, Locale.US).format(order.pickupTime)
        this.dateString.set(pickupTime)

        val price = order.price.toString()
        this.orderPrice.set(price)
        // Only cash orders get img_cash; every other payment type shows the gold logo.
        val paymentIcon = if (order.isCashOrder()) {
            R.drawable.img_cash
        } else {
            R.drawable.img_gold_logo_light
        }
        this.paymentMethodTypeIcon.set(paymentIcon)
    }

}
