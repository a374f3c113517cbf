@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

/*
 * The binding adapters that show an order's service and vehicle types (part of DataBindingUtilsKt,
 * with DataBindingUtils.kt), with the labels OrderRequest gives them.
 */

/** The service type's label; a type without one (or none) clears the text. */
fun setServiceType(view: TextView, serviceType: ServiceType?) {
    view.text = OrderRequest.getServiceTypeString(view.context, serviceType)
}

/** The vehicle type's full label; a type without one (or none) clears the text. */
fun setTextByVehicleType(view: TextView, vehicleType: VehicleType?) {
    view.text = OrderRequest.getVehicleTypeString(view.context, vehicleType)
}
