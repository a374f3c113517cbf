/*
 * Holds an order's optional extra requirements as one object that Moshi reads from snake_case JSON
 * and ORMLite stores as a row of the "extra_requirement" table. Most flags are nullable Booleans
 * that default to false, so a missing JSON key gives false while an explicit JSON null gives null.
 * The checks below use "!= true" and "== true", which treat null and false alike as not requested.
 * isEmpty and listStringForAnalytics read the same fields independently, so a change to one
 * field's rule must be made in both.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.persisters.RemoveNetTypePersister
import java.util.Locale

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "extra_requirement")
data class ExtraRequirement(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @Json(name = "remove_net")
    @DatabaseField(columnName = "remove_net", persisterClass = RemoveNetTypePersister::class)
    var removeNet: RemoveNet? = RemoveNet.NONE,
    @Json(name = "borrow_carts")
    @DatabaseField(columnName = "borrow_carts")
    var borrowCarts: Int? = 0,
    @Json(name = "need_carry")
    @DatabaseField(columnName = "need_carry")
    var needCarry: Boolean? = false,
    @Json(name = "need_pet")
    @DatabaseField(columnName = "need_pet")
    var needPet: Boolean? = false,
    @Json(name = "need_waste")
    @DatabaseField(columnName = "need_waste")
    var needWaste: Boolean? = false,
    @Json(name = "need_english")
    @DatabaseField(columnName = "need_english")
    var needEnglish: Boolean? = false,
    @Json(name = "need_new_car")
    @DatabaseField(columnName = "need_new_car")
    var needNewCar: Boolean? = false,
    @Json(name = "need_pay_by_receiver")
    @DatabaseField(columnName = "need_pay_by_receiver")
    var needPayByReceiver: Boolean? = false,
    @Json(name = "assistants")
    @DatabaseField(columnName = "assistants")
    var assistants: Int? = null,
    @Json(name = "need_receipt")
    @DatabaseField(columnName = "need_receipt")
    var needReceipt: Boolean? = false,
    @Json(name = "need_express_service")
    @DatabaseField(columnName = "need_express_service")
    var needExpressService: Boolean? = false,
    @Json(name = "need_free_trade_zone_delivery")
    @DatabaseField(columnName = "need_free_trade_zone_delivery")
    var needFreeTradeZoneDelivery: Boolean? = false,
    @Json(name = "need_tailgate")
    @DatabaseField(columnName = "need_tailgate")
    var needTailgate: Boolean? = false,
    @Json(name = "need_refrigeration")
    @DatabaseField(columnName = "need_refrigeration")
    var needRefrigeration: Boolean? = false,
    @Json(name = "need_covered_truck")
    @DatabaseField(columnName = "need_covered_truck")
    var needCoveredTruck: Boolean? = false,
    @Json(name = "need_booth_deconstruction")
    @DatabaseField(columnName = "need_booth_deconstruction")
    var needBoothDeconstruction: Boolean? = false,
    @Json(name = "need_roundtrip")
    @DatabaseField(columnName = "need_roundtrip")
    var needRoundTrip: Boolean? = false,
    @Json(name = "door_to_door_delivery")
    @DatabaseField(columnName = "door_to_door_delivery")
    var doorToDoorDelivery: Boolean? = false,
    @Json(name = "moving_ground_floor")
    @DatabaseField(columnName = "moving_ground_floor")
    var movingGroundFloor: Boolean? = false,
    @Json(name = "moving_up_and_down_stairs")
    @DatabaseField(columnName = "moving_up_and_down_stairs")
    var movingUpAndDownStairs: Boolean? = false,
    @Json(name = "moving_up_or_down_stairs")
    @DatabaseField(columnName = "moving_up_or_down_stairs")
    var movingUpOrDownStairs: Boolean? = false,
    @Json(name = "moving_multiple_floors")
    @DatabaseField(columnName = "moving_multiple_floors")
    var movingMultipleFloors: Boolean? = false,
    @Json(name = "night_holding_charge")
    @DatabaseField(columnName = "night_holding_charge")
    var nightHoldingCharge: Boolean? = false,
    @Json(name = "proxy_payment")
    @DatabaseField(columnName = "proxy_payment")
    var proxyPayment: Int? = null,
    @Json(name = "need_premium_service")
    @DatabaseField(columnName = "need_premium_service")
    var needPremiumService: Boolean? = false,
    @Json(name = "need_delivery_box")
    @DatabaseField(columnName = "need_delivery_box")
    var needDeliveryBox: Boolean? = false,
    @Json(name = "move_door_to_door")
    @DatabaseField(columnName = "move_door_to_door")
    var moveDoorToDoor: String? = null,
    @Json(name = "cargo_insurance_level")
    var cargoInsuranceLevel: String? = null
) {
    // Returns true only when every checked field is at its "nothing requested" value. A null or
    // non-positive borrowCarts counts as none, but assistants and proxyPayment count as set
    // whenever they are non-null, so assistants = 0 makes this false. removeNet must equal
    // RemoveNet.NONE, so a null removeNet also makes this false. moveDoorToDoor may be null or
    // MOVE_DOOR_TO_DOOR_NONE. needPremiumService and cargoInsuranceLevel are not checked.
    fun isEmpty() = removeNet == RemoveNet.NONE
            && (borrowCarts ?: 0) <= 0
            && needCarry != true
            && needPet != true
            && needWaste != true
            && needEnglish != true
            && needNewCar != true
            && needPayByReceiver != true
            && assistants == null
            && needReceipt != true
            && needExpressService != true
            && needFreeTradeZoneDelivery != true
            && needTailgate != true
            && needRefrigeration != true
            && needCoveredTruck != true
            && needBoothDeconstruction != true
            && needRoundTrip != true
            && doorToDoorDelivery != true
            && movingGroundFloor != true
            && movingUpAndDownStairs != true
            && movingUpOrDownStairs != true
            && proxyPayment == null
            && needDeliveryBox != true
            && movingMultipleFloors != true
            && nightHoldingCharge != true
            && (moveDoorToDoor == null || moveDoorToDoor == MOVE_DOOR_TO_DOOR_NONE)

    // Builds a new list on every access, with one tag per requested item in the order of the
    // checks below; the list is empty when nothing below matches.
    val listStringForAnalytics: List<String>
        get() {
            val values = mutableListOf<String>()
            // A null removeNet also passes this check, and Kotlin's toString on null gives "null",
            // so the tag becomes "null_remove_net". Locale.ROOT keeps the lowercasing the same on
            // every device locale.
            if (removeNet != RemoveNet.NONE) {
                values.add("${removeNet.toString().lowercase(Locale.ROOT)}_remove_net")
            }
            // Null and zero or negative counts add nothing, which matches isEmpty; for example,
            // borrowCarts = 3 adds "borrow_carts_3".
            if ((borrowCarts ?: 0) > 0) {
                values.add("borrow_carts_$borrowCarts")
            }
            if (needCarry == true) {
                values.add("need_carry")
            }
            if (needPet == true) {
                values.add("need_pet")
            }
            if (needWaste == true) {
                values.add("need_waste")
            }
            if (needEnglish == true) {
                values.add("need_english")
            }
            if (needNewCar == true) {
                values.add("need_new_car")
            }
            if (needPayByReceiver == true) {
                values.add("need_pay_by_receiver")
            }
            // Any non-null count is tagged with its value, including zero: assistants = 0 adds
            // "assistants_0".
            if (null != assistants) {
                values.add("assistants_${assistants}")
            }
            if (needReceipt == true) {
                values.add("need_receipt")
            }
            if (needExpressService == true) {
                values.add("need_express_service")
            }
            if (needFreeTradeZoneDelivery == true) {
                values.add("need_free_trade_zone_delivery")
            }
            if (needTailgate == true) {
                values.add("need_tailgate")
            }
            if (needRefrigeration == true) {
                values.add("need_refrigeration")
            }
            if (needCoveredTruck == true) {
                values.add("need_covered_truck")
            }
            if (needBoothDeconstruction == true) {
                values.add("need_booth_deconstruction")
            }
            if (needRoundTrip == true) {
                values.add("need_roundtrip")
            }
            if (doorToDoorDelivery == true) {
                values.add("door_to_door_delivery")
            }
            if (movingGroundFloor == true) {
                values.add("moving_ground_floor")
            }
            if (movingUpAndDownStairs == true) {
                values.add("moving_up_and_down_stairs")
            }
            if (movingUpOrDownStairs == true) {
                values.add("moving_up_or_down_stairs")
            }
            // Only whether proxyPayment is present is recorded; its value is left out of the tag.
            if (proxyPayment != null) {
                values.add("proxy_payment")
            }
            if (needDeliveryBox == true) {
                values.add("need_delivery_box")
            }
            if (movingMultipleFloors == true) {
                values.add("moving_multiple_floors")
            }
            if (nightHoldingCharge == true) {
                values.add("night_holding_charge")
            }
            // Unlike isEmpty, the value MOVE_DOOR_TO_DOOR_NONE is not skipped here: "none" adds
            // "move_door_to_door_none". isEmpty can therefore be true while this list has one
            // entry.
            if (null != moveDoorToDoor) {
                values.add("move_door_to_door_$moveDoorToDoor")
            }
            return values
        }
    companion object {
        /**
         * isEmpty treats a moveDoorToDoor equal to this value the same as null.
         */
        const val MOVE_DOOR_TO_DOOR_NONE = "none"
    }
}
