@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.content.res.ColorStateList
import android.widget.TextView
import app.delivery.priceText
import app.order.history.RecordFilter
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.Reason
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import java.text.SimpleDateFormat
import java.util.Locale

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

/**
 * The order history filter's date range ("yyyy/MM/dd – yyyy/MM/dd"); no filter leaves the text. Each date is read in
 * its calendar's own zone (the default filter's days are the market's, startOfWeekInZone; a picked day is the
 * phone's), so it names the day it holds whatever the phone's zone.
 */
fun setFilterDateText(view: TextView, filter: RecordFilter?) {
    filter ?: return
    val day = { c: java.util.Calendar -> SimpleDateFormat("yyyy/MM/dd", Locale.US).apply { timeZone = c.timeZone }.format(c.time) }
    view.text = view.context.getString(R.string.filter_date_range, day(filter.dateStart), day(filter.dateEnd))
}

/**
 * A contract order's job type (long term, daily, hourly, monthly) as its badge: the type's label,
 * text colour and badge colour, as ContractOrder gives them; no order leaves the badge.
 */
fun setNatureTextByContractOrder(view: TextView, order: ContractOrder?) {
    order ?: return
    view.setText(order.natureText)
    view.setTextColor(view.context.getColor(order.natureTextColor))
    view.backgroundTintList = ColorStateList.valueOf(view.context.getColor(order.natureColor))
}

/**
 * The misc price amendment's title. An item that comes from the standard mover fee shows that fee's
 * price in the title; any other item keeps the fixed title the layout sets.
 */
fun setPriceAmendmentMiscTitle(view: TextView, fromStandardMoverFee: Boolean, standardMoverFeePrice: String?) {
    if (!fromStandardMoverFee) return
    view.text = view.context.getString(R.string.price_amendment_misc_standard_mover_fee_title,
        standardMoverFeePrice.orEmpty())
}

/**
 * The order card's extra info row: the order's service type and vehicle type labels, joined; no
 * order clears the text.
 */
fun setOrderExtraText(view: TextView, order: OrderRequest?) {
    view.text = order?.let {
        listOf(OrderRequest.getServiceTypeString(view.context, it.serviceType),
            OrderRequest.getVehicleTypeString(view.context, it.vehicleType))
            .filter { label -> label.isNotBlank() }.joinToString(" · ")
    }
}
