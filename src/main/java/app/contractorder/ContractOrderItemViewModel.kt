/*
 * Turns a ContractOrder into display values for one row, all computed once in the constructor. A
 * null address, time, price or description becomes an empty string rather than null, so the layout
 * always gets text. Later changes to the order field do not refresh the other fields.
 */
package app.contractorder

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.order.item.WaypointViewWrapper
import app.order.item.WsString
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.contractorder.ContractedOrderAddress

/**
 * Row model of a contracted order, read by the item layout through data binding.
 */
class ContractOrderItemViewModel(
    order: ContractOrder,
) : ViewModel() {

    val order: ObservableField<ContractOrder> = ObservableField(order)

    val locations: WaypointViewWrapper

    val time: ObservableField<String>

    val price: ObservableField<String>

    val description: ObservableField<String>

    init {
        var address: String
        val addresses: MutableList<WsString> = ArrayList()
        // Keeps the locations' order, one WsString per location, so a location with no address
        // still takes a slot as an empty string.
        val _iter: Iterator<*> = order.locations.iterator()
        while (_iter.hasNext()) {
            val loc = _iter.next() as ContractedOrderAddress
            address = loc.address ?: ""
            addresses.add(WsString(address))
        }
        val stops: List<Int> = listOf(R.string.common_drop_stop_s)
        locations = WaypointViewWrapper(addresses, stops, true, null)
        var timeStr = order.time
        if (timeStr == null) {
            timeStr = ""
        }
        time = ObservableField(timeStr)
        var priceStr = order.price
        if (priceStr == null) {
            priceStr = ""
        }
        val priceRemark = order.priceRemark
        // The remark is appended in parentheses only when present, e.g. price "300" with remark
        // "fixed" gives "300 (fixed)", and a null price with remark "fixed" gives " (fixed)".
        val priceText: String = if (priceRemark != null) {
            " (" + priceRemark + ")"
        } else {
            ""
        }
        price = ObservableField(
            priceStr + priceText,
        )
        // The address variable is reused here to hold the description, not an address.
        address = order.description ?: ""
        description = ObservableField(address)
    }
}
