/*
 * Holds the door-to-door move settings read from server config as ten optional Double values: a
 * quotation, plus amounts for one, two or three carts at pickup, at dropoff, or at both.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up a class named MoveDoorToDoorConfigValueJsonAdapter that
 * takes a Moshi, and uses it to read and write these fields by their snake_case keys.
 */
@JsonClass(generateAdapter = true)
data class MoveDoorToDoorConfigValue(
    @field:Json(name = "quotation")
    val quotation: Double?,
    @field:Json(name = "need_1_cart_at_pickup")
    val need1CartAtPickup: Double?,
    @field:Json(name = "need_2_carts_at_pickup")
    val need2CartsAtPickup: Double?,
    @field:Json(name = "need_3_carts_at_pickup")
    val need3CartsAtPickup: Double?,
    @field:Json(name = "need_1_cart_at_dropoff")
    val need1CartAtDropoff: Double?,
    @field:Json(name = "need_2_carts_at_dropoff")
    val need2CartsAtDropoff: Double?,
    @field:Json(name = "need_3_carts_at_dropoff")
    val need3CartsAtDropoff: Double?,
    @field:Json(name = "need_1_cart_at_pickup_dropoff")
    val need1CartAtPickupDropoff: Double?,
    @field:Json(name = "need_2_carts_at_pickup_dropoff")
    val need2CartsAtPickupDropoff: Double?,
    @field:Json(name = "need_3_carts_at_pickup_dropoff")
    val need3CartsAtPickupDropoff: Double?
)
