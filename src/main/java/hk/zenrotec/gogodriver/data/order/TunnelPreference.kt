/*
 * Holds a client's preferred tunnels and whether the route must cross islands, keyed by snake_case
 * JSON names.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TunnelPreference(
    @Json(name = "client_preferred_tunnels") val clientPreferredTunnels: List<Tunnel>,
    @Json(name = "requires_cross_island_route") val requiresCrossIslandRoute: Boolean
)
