/*
 * Parses JSON orders through the app's own Moshi and asks FilterOption.matchesOrder whether each
 * order passes. The orders differ only in immediacy, waypoints and extra requirements. One test
 * checks a booking with an empty waypoint list under a set booking start region. The other checks
 * carry and door-to-door orders under a filter that switches door-to-door quotes off.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.NetModule
import hk.zenrotec.gogodriver.data.order.OrderRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order filter judges an offered order: a booking with no waypoint under set booking start regions, and a carry order while door-to-door quotes are off. */
@RunWith(RobolectricTestRunner::class)
class FilterOptionMatchTest {
    /**
     * A single waypoint that lists two region ids, 267 and 300.
     */
    private val ifc = """[{"id": 1, "name": "IFC Mall", "lat": 22.2851, "lon": 114.1582, "region_ids": [267, 300]}]"""

    /**
     * Everything except the three parameters is fixed. The !! fails the test if the JSON does not
     * parse into an OrderRequest.
     */
    private fun order(immediacy: String, waypoints: String, extra: String) = NetModule().provideMoshi().adapter(OrderRequest::class.java).fromJson(
        """{"id": 3101, "uuid": "c3a1e0f2-3101", "nid": "3101", "created_at": "2026-12-16T01:00:00.000Z", "updated_at": "2026-12-16T01:00:00.000Z",
        "pickup_time": "2026-12-16T02:00:00.000Z", "total_price": {"currency": "HKD", "amount": 180}, "need_quotation": false,
        "tips": {"currency": "HKD", "amount": 0}, "subsidy": {"currency": "HKD", "amount": 0}, "go_go_coins": 0, "driver_total_fee": 180,
        "waypoints": $waypoints, "status": "pending", "immediacy_type": "$immediacy", "extra_requirements": $extra, "monthly": false, "vehicle_type": "van"}""")!!

    @Test fun aBookingWithNoWaypointIsJudgedUnderBookingStartRegions() {
        val central = Region(null, 300, 2, null, 22.2819, 114.1582, mapOf("en" to "Central"), null, null)
        // The waypoint list is empty and the extras are empty, yet the order is expected to pass
        // under the one start region.
        assertTrue(FilterOption(bookingStartRegions = listOf(central)).matchesOrder(order("booking", "[]", "{}"), null, "HK"))
    }

    @Test fun aCarryOrderStaysWhileDoorToDoorQuotesAreOff() {
        val quotesOff = FilterOption(extraRequirements = mapOf("move_door_to_door_quote" to false))
        // The same filter keeps the need_carry order and rejects the order that asks for a
        // door-to-door quotation.
        assertTrue(quotesOff.matchesOrder(order("immediate", ifc, """{"need_carry": true}"""), null, "HK"))
        assertFalse(quotesOff.matchesOrder(order("immediate", ifc, """{"move_door_to_door": "quotation"}"""), null, "HK"))
    }
}
