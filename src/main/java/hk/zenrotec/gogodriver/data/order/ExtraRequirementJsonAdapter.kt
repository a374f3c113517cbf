/*
 * Turns a JSON object into an ExtraRequirement and writes one back out. The JSON uses snake_case
 * keys, and the object has 29 properties. fromJson reads keys in any order into nullable locals
 * and keeps a bit mask that records which of the 29 keys appeared. After the object closes, a mask
 * showing all keys present leads to a direct call of the primary constructor. Any other mask goes
 * to Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef,
 * which uses declared defaults for every property whose bit is still set. toJson writes all 29
 * keys in the same order as the options list.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class ExtraRequirementJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraRequirement>() {

    /**
     * Each name's index here is at once the selectName result, the when branch in fromJson and the
     * bit cleared in missingProperty. Reordering, inserting or removing a name means changing all
     * three, plus the constructor parameter list and objArray.
     */
    private val options: Options = Options.of(
        "id",
        "remove_net",
        "borrow_carts",
        "need_carry",
        "need_pet",
        "need_waste",
        "need_english",
        "need_new_car",
        "need_pay_by_receiver",
        "assistants",
        "need_receipt",
        "need_express_service",
        "need_free_trade_zone_delivery",
        "need_tailgate",
        "need_refrigeration",
        "need_covered_truck",
        "need_booth_deconstruction",
        "need_roundtrip",
        "door_to_door_delivery",
        "moving_ground_floor",
        "moving_up_and_down_stairs",
        "moving_up_or_down_stairs",
        "moving_multiple_floors",
        "night_holding_charge",
        "proxy_payment",
        "need_premium_service",
        "need_delivery_box",
        "move_door_to_door",
        "cargo_insurance_level"
    )

    /**
     * Only id uses a non-null primitive adapter; every other property goes through one of the
     * nullable adapters below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableRemoveNetAdapter: JsonAdapter<RemoveNet?> = moshi.adapter(RemoveNet::class.java, emptySet(), "removeNet")

    /**
     * This single adapter is shared by borrowCarts, assistants and proxyPayment.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "borrowCarts")

    /**
     * This adapter is shared by every Boolean property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needCarry")

    /**
     * This adapter is shared by moveDoorToDoor and cargoInsuranceLevel.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "moveDoorToDoor")

    @Volatile
    private var constructorRef: Constructor<ExtraRequirement>? = null

    override fun toString(): String {
        return DataHelpers.buildString(38, "GeneratedJsonAdapter(ExtraRequirement)")
    }

    override fun fromJson(reader: JsonReader): ExtraRequirement {
        // The starting value of id comes from DataHelpers.validateAndReturn; it matters only on
        // the defaults path, where it is passed in slot 0.
        var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)

        var removeNet: RemoveNet? = null
        var borrowCarts: Int? = null
        var needCarry: Boolean? = null
        var needPet: Boolean? = null
        var needWaste: Boolean? = null
        var needEnglish: Boolean? = null
        var needNewCar: Boolean? = null
        var needPayByReceiver: Boolean? = null
        var assistants: Int? = null
        var needReceipt: Boolean? = null
        var needExpressService: Boolean? = null
        var needFreeTradeZoneDelivery: Boolean? = null
        var needTailgate: Boolean? = null
        var needRefrigeration: Boolean? = null
        var needCoveredTruck: Boolean? = null
        var needBoothDeconstruction: Boolean? = null
        var needRoundTrip: Boolean? = null
        var doorToDoorDelivery: Boolean? = null
        var movingGroundFloor: Boolean? = null
        var movingUpAndDownStairs: Boolean? = null
        var movingUpOrDownStairs: Boolean? = null
        var movingMultipleFloors: Boolean? = null
        var nightHoldingCharge: Boolean? = null
        var proxyPayment: Int? = null
        var needPremiumService: Boolean? = null
        var needDeliveryBox: Boolean? = null
        var moveDoorToDoor: String? = null
        var cargoInsuranceLevel: String? = null

        // one bit per property; a bit is cleared once its property has been read
        var missingProperty = -1

        // A key that appears twice is read twice: the later value wins, and clearing its bit again
        // changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options have both their name and their value skipped, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // id is the only property that may not be JSON null; every other branch takes
                    // null as a value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    missingProperty = missingProperty and (1 shl 0).inv()
                }
                1 -> {
                    removeNet = this.nullableRemoveNetAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor gets null and
                    // not the property's declared default; only an absent key gets the default.
                    missingProperty = missingProperty and (1 shl 1).inv()
                }
                2 -> {
                    borrowCarts = this.nullableIntAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 2).inv()
                }
                3 -> {
                    needCarry = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 3).inv()
                }
                4 -> {
                    needPet = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 4).inv()
                }
                5 -> {
                    needWaste = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 5).inv()
                }
                6 -> {
                    needEnglish = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 6).inv()
                }
                7 -> {
                    needNewCar = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 7).inv()
                }
                8 -> {
                    needPayByReceiver = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 8).inv()
                }
                9 -> {
                    assistants = this.nullableIntAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 9).inv()
                }
                10 -> {
                    needReceipt = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 10).inv()
                }
                11 -> {
                    needExpressService = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 11).inv()
                }
                12 -> {
                    needFreeTradeZoneDelivery = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 12).inv()
                }
                13 -> {
                    needTailgate = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 13).inv()
                }
                14 -> {
                    needRefrigeration = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 14).inv()
                }
                15 -> {
                    needCoveredTruck = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 15).inv()
                }
                16 -> {
                    needBoothDeconstruction = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 16).inv()
                }
                17 -> {
                    needRoundTrip = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 17).inv()
                }
                18 -> {
                    doorToDoorDelivery = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 18).inv()
                }
                19 -> {
                    movingGroundFloor = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 19).inv()
                }
                20 -> {
                    movingUpAndDownStairs = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 20).inv()
                }
                21 -> {
                    movingUpOrDownStairs = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 21).inv()
                }
                22 -> {
                    movingMultipleFloors = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 22).inv()
                }
                23 -> {
                    nightHoldingCharge = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 23).inv()
                }
                24 -> {
                    proxyPayment = this.nullableIntAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 24).inv()
                }
                25 -> {
                    needPremiumService = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 25).inv()
                }
                26 -> {
                    needDeliveryBox = this.nullableBooleanAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 26).inv()
                }
                27 -> {
                    moveDoorToDoor = this.nullableStringAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 27).inv()
                }
                28 -> {
                    cargoInsuranceLevel = this.nullableStringAdapter.fromJson(reader)
                    missingProperty = missingProperty and (1 shl 28).inv()
                }
            }
        }

        reader.endObject()

        val createdInstance: ExtraRequirement
        // all 29 properties were read: the primary constructor is used
        if (missingProperty == -536870912) {
            // -536870912 is 0xE0000000: bits 0 to 28 are cleared, and bits 29 to 31 are never
            // touched. For example, if only "assistants" is missing, bit 9 stays set and the mask
            // is -536870912 + 512 = -536870400. That mask goes down the defaults path.
            createdInstance = ExtraRequirement(
                id!!.toInt(), removeNet, borrowCarts, needCarry, needPet, needWaste, needEnglish,
                needNewCar, needPayByReceiver, assistants, needReceipt, needExpressService, needFreeTradeZoneDelivery,
                needTailgate, needRefrigeration, needCoveredTruck, needBoothDeconstruction, needRoundTrip,
                doorToDoorDelivery, movingGroundFloor, movingUpAndDownStairs, movingUpOrDownStairs,
                movingMultipleFloors, nightHoldingCharge, proxyPayment, needPremiumService, needDeliveryBox,
                moveDoorToDoor, cargoInsuranceLevel
            )
        } else {
            // the defaults constructor fills in every property whose bit is still set
            val localConstructor = this.constructorRef ?: ExtraRequirement::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                RemoveNet::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // 31 slots: the 29 properties in constructor order, then the mask, then the marker
            // argument.
            val objArray = arrayOfNulls<Any?>(31)
            objArray[0] = id
            objArray[1] = removeNet
            objArray[2] = borrowCarts
            objArray[3] = needCarry
            objArray[4] = needPet
            objArray[5] = needWaste
            objArray[6] = needEnglish
            objArray[7] = needNewCar
            objArray[8] = needPayByReceiver
            objArray[9] = assistants
            objArray[10] = needReceipt
            objArray[11] = needExpressService
            objArray[12] = needFreeTradeZoneDelivery
            objArray[13] = needTailgate
            objArray[14] = needRefrigeration
            objArray[15] = needCoveredTruck
            objArray[16] = needBoothDeconstruction
            objArray[17] = needRoundTrip
            objArray[18] = doorToDoorDelivery
            objArray[19] = movingGroundFloor
            objArray[20] = movingUpAndDownStairs
            objArray[21] = movingUpOrDownStairs
            objArray[22] = movingMultipleFloors
            objArray[23] = nightHoldingCharge
            objArray[24] = proxyPayment
            objArray[25] = needPremiumService
            objArray[26] = needDeliveryBox
            objArray[27] = moveDoorToDoor
            objArray[28] = cargoInsuranceLevel
            // Each set bit n tells the synthetic constructor to ignore slot n and use that
            // parameter's default. Because bits 29 to 31 are also set, the mask never equals
            // -536870912 on this path.
            objArray[29] = missingProperty
            // The marker parameter only makes the synthetic signature distinct, so null is passed
            // for it.
            objArray[30] = null

            // Spreading the array passes each slot as its own constructor argument, in slot order.
            createdInstance = localConstructor.newInstance(*objArray)
        }

        return createdInstance
    }

    override fun toJson(writer: JsonWriter, value_: ExtraRequirement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        // Every property is written, even when null. Whether a null value appears in the output
        // depends on the writer's serializeNulls setting, so a round trip can turn an explicit
        // null into an absent key.
        writer.beginObject()
        writer.name("id")

        this.intAdapter.toJson(writer, value_.id)
        // The key names written here must match the options list exactly, or a written object will
        // not read back into the same properties.
        writer.name("remove_net")

        this.nullableRemoveNetAdapter.toJson(writer, value_.removeNet)
        writer.name("borrow_carts")

        this.nullableIntAdapter.toJson(writer, value_.borrowCarts)
        writer.name("need_carry")

        this.nullableBooleanAdapter.toJson(writer, value_.needCarry)
        writer.name("need_pet")

        this.nullableBooleanAdapter.toJson(writer, value_.needPet)
        writer.name("need_waste")

        this.nullableBooleanAdapter.toJson(writer, value_.needWaste)
        writer.name("need_english")

        this.nullableBooleanAdapter.toJson(writer, value_.needEnglish)
        writer.name("need_new_car")

        this.nullableBooleanAdapter.toJson(writer, value_.needNewCar)
        writer.name("need_pay_by_receiver")

        this.nullableBooleanAdapter.toJson(writer, value_.needPayByReceiver)
        writer.name("assistants")

        this.nullableIntAdapter.toJson(writer, value_.assistants)
        writer.name("need_receipt")

        this.nullableBooleanAdapter.toJson(writer, value_.needReceipt)
        writer.name("need_express_service")

        this.nullableBooleanAdapter.toJson(writer, value_.needExpressService)
        writer.name("need_free_trade_zone_delivery")

        this.nullableBooleanAdapter.toJson(writer, value_.needFreeTradeZoneDelivery)
        writer.name("need_tailgate")

        this.nullableBooleanAdapter.toJson(writer, value_.needTailgate)
        writer.name("need_refrigeration")

        this.nullableBooleanAdapter.toJson(writer, value_.needRefrigeration)
        writer.name("need_covered_truck")

        this.nullableBooleanAdapter.toJson(writer, value_.needCoveredTruck)
        writer.name("need_booth_deconstruction")

        this.nullableBooleanAdapter.toJson(writer, value_.needBoothDeconstruction)
        writer.name("need_roundtrip")

        this.nullableBooleanAdapter.toJson(writer, value_.needRoundTrip)
        writer.name("door_to_door_delivery")

        this.nullableBooleanAdapter.toJson(writer, value_.doorToDoorDelivery)
        writer.name("moving_ground_floor")

        this.nullableBooleanAdapter.toJson(writer, value_.movingGroundFloor)
        writer.name("moving_up_and_down_stairs")

        this.nullableBooleanAdapter.toJson(writer, value_.movingUpAndDownStairs)
        writer.name("moving_up_or_down_stairs")

        this.nullableBooleanAdapter.toJson(writer, value_.movingUpOrDownStairs)
        writer.name("moving_multiple_floors")

        this.nullableBooleanAdapter.toJson(writer, value_.movingMultipleFloors)
        writer.name("night_holding_charge")

        this.nullableBooleanAdapter.toJson(writer, value_.nightHoldingCharge)
        writer.name("proxy_payment")

        this.nullableIntAdapter.toJson(writer, value_.proxyPayment)
        writer.name("need_premium_service")

        this.nullableBooleanAdapter.toJson(writer, value_.needPremiumService)
        writer.name("need_delivery_box")

        this.nullableBooleanAdapter.toJson(writer, value_.needDeliveryBox)
        writer.name("move_door_to_door")

        this.nullableStringAdapter.toJson(writer, value_.moveDoorToDoor)
        writer.name("cargo_insurance_level")

        this.nullableStringAdapter.toJson(writer, value_.cargoInsuranceLevel)
        // Closing the object completes the write; the writer is left positioned after it for
        // whatever the caller writes next.
        writer.endObject()
    }   
}
