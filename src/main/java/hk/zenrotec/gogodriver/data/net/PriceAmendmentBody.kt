/*
 * Holds optional price-adjustment values (tolls, miscellaneous items, hours, time, quantity,
 * flags, counts and help options), each mapped to a snake_case JSON key, with every property
 * defaulting to null so a caller sets only the values it needs.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PriceAmendmentBody(
    @Json(name = "tunnel_tolls")
    val tunnelTolls: List<KeyValuePair>? = null,
    @Json(name = "detailed_miscellaneous")
    val detailedMiscellaneous: List<KeyValuePair>? = null,
    @Json(name = "rent_hours")
    val rentHours: BigDecimal? = null,
    @Json(name = "additional_time")
    val additionalTime: BigDecimal? = null,
    @Json(name = "quantity")
    val quantity: BigDecimal? = null,
    @Json(name = "remove_net")
    val removeNet: RemoveNet? = null,
    @Json(name = "need_pet")
    val needPet: Boolean? = null,
    @Json(name = "need_english")
    val needEnglish: Boolean? = null,
    @Json(name = "cart_count")
    val cartCount: Int? = null,
    @Json(name = "night_holding_charge")
    val nightHoldingCharge: Boolean? = null,
    @Json(name = "moving_ground_floor")
    val movingGroundFloor: Int? = null,
    @Json(name = "moving_multiple_floors")
    val movingMultipleFloors: Int? = null,
    @Json(name = "move_door_to_door")
    val moveDoorToDoor: String? = null,
    @Json(name = "moving_help")
    val movingHelp: MovingHelp? = null
) {
    /**
     * Data-class equality compares all fourteen properties against a default instance, so this is
     * true only when every one is null; for example, PriceAmendmentBody(tunnelTolls =
     * emptyList()).isEmpty() is false, because an empty list is not null.
     */
    fun isEmpty(): Boolean = this == PriceAmendmentBody()
}
