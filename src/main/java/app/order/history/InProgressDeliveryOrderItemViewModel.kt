/*
 * Holds bindable display fields for one stop of an in-progress delivery order, picked by position:
 * 1 uses the shipper with request and pickup times, 2 the recipient with drop-off time, 3 the
 * shipper with drop-off time. Values are copied once in the init block, so later changes to the
 * order show only in a newly built item. Equality and hash depend on the order alone.
 */
package app.order.history

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.order.item.OrderItemViewModel2
import app.order.item.OrderType
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date

class InProgressDeliveryOrderItemViewModel constructor
    (order: DeliveryOrder, val position: Int,
     val itemClicked: MutableSharedFlow<ItemClickMessage>,
     val deliveryOrderRepository: DeliveryOrderRepository,
     index: Int, count: Int, loading: Boolean, first: Boolean, last: Boolean) : OrderItemViewModel2(order, OrderType.DELIVERY_IN_PROGRESS, index, count, loading, first, last) {

    val order5: DeliveryOrder = order
    override val title: String = "InProgressDeliveryOrderItemViewModel"

    // Recomputes the edge flags from the new index and count; for example index 2 with count 3
    // gives first false and last true, and count 0 gives neither.
    override fun setCounts(index: Int, count: Int) {
        this.index = index
        this.count = count
        first = (index == 0)
        last = (index == count - 1 )
    }

    val dropOffTime: ObservableField<Date> = ObservableField()
    val region: ObservableField<String> = ObservableField()
    val address: ObservableField<String> = ObservableField()
    // picked and instantDelivery are read from the order only at construction.
    val picked: ObservableBoolean = ObservableBoolean(order5.isPicked)
    // type2 exposes the position that selected which stop is shown.
    val type2: ObservableInt = ObservableInt(position)
    val instantDelivery: ObservableBoolean = ObservableBoolean(order5.isInstantDelivery)
    val recipient : ObservableBoolean = ObservableBoolean(false)
    val requestTime =  ObservableField<Date>()

    init {
        // Any position other than 1, 2 or 3 leaves the date, region and address fields empty.
        if (position == 1) {
            requestTime.set(order5.requestTime)
            dropOffTime.set(order5.pickupTime)
            recipient.set(false)
            region.set(order5.shipper.region)
            // Null details count as empty. Details are prefixed only when non-empty and the status
            // is active; details "A" with address "B" give "A, B", otherwise just "B".
            if (order5.shipper.details?.length ?:0 > 0 && order5.status.isActive) address.set(order5.shipper.details + ", " + order5.shipper.address)
            else address.set(order5.shipper.address)
        } else if (position == 2) {
            dropOffTime.set(order5.dropOffAt)
            recipient.set(true)
            region.set(order5.recipient.region)
            if (order5.recipient.details?.length ?:0 > 0 && order5.status.isActive) address.set(order5.recipient.details + ", " + order5.recipient.address)
            else address.set(order5.recipient.address)
        } else if (position == 3) {
            dropOffTime.set(order5.dropOffAt)
            region.set(order5.shipper.region)
            if (order5.shipper.details?.length ?:0 > 0  && order5.status.isActive) address.set(order5.shipper.details + ", " + order5.shipper.address)
            else address.set(order5.shipper.address)
        }
    }

    // Declared after the init block, so they are initialized only after it runs; setCounts is the
    // only shown writer after that.
    var first = index == 0
        private set
    var last = index == count - 1
        private set

    // Position is ignored, so items for different stops of the same order compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InProgressDeliveryOrderItemViewModel

        return (order5 == other.order5)
    }

    override fun hashCode(): Int {
        return order5.hashCode()
    }
}
