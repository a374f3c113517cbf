@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.delivery.priceText
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.Reason
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

/*
 * The binding adapters that show an order's service and vehicle types (part of DataBindingUtilsKt,
 * with DataBindingUtils.kt), with the labels OrderRequest gives them, and a delivery order's fee.
 */

/** The service type's label; a type without one (or none) clears the text. */
fun setServiceType(view: TextView, serviceType: ServiceType?) {
    view.text = OrderRequest.getServiceTypeString(view.context, serviceType)
}

/** The vehicle type's full label; a type without one (or none) clears the text. */
fun setTextByVehicleType(view: TextView, vehicleType: VehicleType?) {
    view.text = OrderRequest.getVehicleTypeString(view.context, vehicleType)
}

/**
 * A delivery order's fee (DeliveryOrderPrice.deliveryFee) rounded to a whole amount, in the same
 * price text as the order list's price ranges; with no order the text is left as it is.
 */
fun setRoundedPriceText(view: TextView, order: DeliveryOrder?) {
    order ?: return
    view.text = priceText(view.context, MiscUtils.formatNumber(order.price.deliveryFee(), 0, 0))
}

/**
 * A cancelled order's reason: the driver's own words when the reason was given as free text
 * (other_reason), else the reason's name; no reason clears the text.
 */
fun setOrderCancelReasonText(view: TextView, reason: Reason?) {
    view.text = reason?.otherReason?.takeIf { it.isNotBlank() } ?: reason?.name
}

/** A waypoint's address, or its name in the app's language when it has none; none clears it. */
fun setTextAsWaypointAddress(view: TextView, waypoint: Waypoint?) {
    view.text = waypoint?.address?.takeIf { it.isNotBlank() } ?: waypoint?.getLocalizedName()
}
