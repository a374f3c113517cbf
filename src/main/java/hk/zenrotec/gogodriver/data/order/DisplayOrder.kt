/*
 * Builds an OrderRequest from just an id, one date used as creation, update and pickup time, an
 * immediacy type and a tag. Every other field is fixed, including zero HKD prices and an empty
 * waypoint list.
 */
package hk.zenrotec.gogodriver.data.order

import hk.zenrotec.gogodriver.data.Price

import java.util.Date

class DisplayOrder(id: Int, date: Date, type: ImmediacyType, val specialTag: String) :
        OrderRequest(id, "", "", date, date, date, Price("HKD", 0.0), true,
                Price("HKD", 0.0), Price("HKD", 0.0), Price("HKD", 0.0),
                0.0, 0.0, 0.0, 0.0, emptyList(), OrderStatus.PENDING, type,
                ExtraRequirement(), null, 0.0, 0.0, 0.0,
                null, null, null, TunnelPreference(listOf(Tunnel.ANY), false),
                2, ClientPaymentMethod.CASH, false, false, false, null, null,
                null, null, VehicleType.VAN, false, "android", null, null, 0,
                null, false, false, false) {
    companion object {
        const val TAG_BLANK_ORDER = "blank_order"
    }
}
