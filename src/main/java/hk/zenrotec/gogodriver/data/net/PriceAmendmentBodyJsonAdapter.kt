/*
 * Converts PriceAmendmentBody to and from JSON with Moshi, fetching one delegate adapter per value
 * type at construction and sharing it across properties of that type. fromJson walks the object's
 * keys, stores each recognised value in a local and clears that key's bit in a mask. If all
 * fourteen keys appeared, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, cached in constructorRef, and passes the mask
 * so absent properties take their defaults. toJson writes all fourteen keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet

import java.lang.reflect.Constructor
import java.math.BigDecimal

class PriceAmendmentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAmendmentBody>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson maps that index
   * to both a when branch and a mask bit; inserting or reordering a name means shifting both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tunnel_tolls", "detailed_miscellaneous",
      "rent_hours", "additional_time", "quantity", "remove_net", "need_pet", "need_english",
      "cart_count", "night_holding_charge", "moving_ground_floor", "moving_multiple_floors",
      "move_door_to_door", "moving_help")

  /**
   * Serves both tunnel_tolls and detailed_miscellaneous, since both are lists of KeyValuePair.
   */
  private val nullableListOfKeyValuePairAdapter: JsonAdapter<List<KeyValuePair>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KeyValuePair::class.java), emptySet(), "tunnelTolls")

  /**
   * Shared by rent_hours, additional_time and quantity.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "rentHours")

  private val nullableRemoveNetAdapter: JsonAdapter<RemoveNet?> = moshi.adapter(RemoveNet::class.java, emptySet(),
      "removeNet")

  /**
   * Shared by need_pet, need_english and night_holding_charge; the boxed type lets a JSON null
   * come through as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needPet")

  /**
   * Shared by cart_count, moving_ground_floor and moving_multiple_floors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cartCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "moveDoorToDoor")

  private val nullableMovingHelpAdapter: JsonAdapter<MovingHelp?> = moshi.adapter(MovingHelp::class.java, emptySet(),
      "movingHelp")

  /**
   * Filled on the first fromJson call that lacks a key and reused afterwards; two threads may both
   * look it up at once, and either stored result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PriceAmendmentBody>? = null

  override fun toString(): String = DataHelpers.buildString(40, "GeneratedJsonAdapter(PriceAmendmentBody)")

  override fun fromJson(reader: JsonReader): PriceAmendmentBody {
    var tunnelTolls: List<KeyValuePair>? = null
    var detailedMiscellaneous: List<KeyValuePair>? = null
    var rentHours: BigDecimal? = null
    var additionalTime: BigDecimal? = null
    var quantity: BigDecimal? = null
    var removeNet: RemoveNet? = null
    var needPet: Boolean? = null
    var needEnglish: Boolean? = null
    var cartCount: Int? = null
    var nightHoldingCharge: Boolean? = null
    var movingGroundFloor: Int? = null
    var movingMultipleFloors: Int? = null
    var moveDoorToDoor: String? = null
    var movingHelp: MovingHelp? = null
    // Starts as -1 (all 32 bits set); bit i stands for the parameter at options index i and is
    // cleared when that key is read, while bits 14 and above stay set.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped with its whole value, so extra fields in the input do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null still clears its bit; if a key repeats, the later value
          // replaces the earlier one and the bit stays cleared.
          tunnelTolls = nullableListOfKeyValuePairAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x1)
        }
        1 -> {
          detailedMiscellaneous = nullableListOfKeyValuePairAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x2)
        }
        2 -> {
          rentHours = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x4)
        }
        3 -> {
          additionalTime = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x8)
        }
        4 -> {
          quantity = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x10)
        }
        5 -> {
          removeNet = nullableRemoveNetAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x20)
        }
        6 -> {
          needPet = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x40)
        }
        7 -> {
          needEnglish = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x80)
        }
        8 -> {
          cartCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x100)
        }
        9 -> {
          nightHoldingCharge = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x200)
        }
        10 -> {
          movingGroundFloor = nullableIntAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x400)
        }
        11 -> {
          movingMultipleFloors = nullableIntAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x800)
        }
        12 -> {
          moveDoorToDoor = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x1000)
        }
        13 -> {
          movingHelp = nullableMovingHelpAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x2000)
        }
      }
    }
    reader.endObject()
    // Equals 0xffffc000 only when all of the low 14 bits were cleared; for example, input holding
    // only rent_hours leaves mask 0xfffffffb, which takes the reflective path below.
    if (mask == 0xffffc000.toInt()) {
      // All parameters present, we won't have to deal with reflection
      return PriceAmendmentBody(
          tunnelTolls = tunnelTolls,
          detailedMiscellaneous = detailedMiscellaneous,
          rentHours = rentHours,
          additionalTime = additionalTime,
          quantity = quantity,
          removeNet = removeNet,
          needPet = needPet,
          needEnglish = needEnglish,
          cartCount = cartCount,
          nightHoldingCharge = nightHoldingCharge,
          movingGroundFloor = movingGroundFloor,
          movingMultipleFloors = movingMultipleFloors,
          moveDoorToDoor = moveDoorToDoor,
          movingHelp = movingHelp)
    }
    // Reading into a local first means the volatile field is read only once per call.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Parameter types must match the fourteen property types in declaration order, followed by
      // the Int mask and the marker type, or the lookup throws NoSuchMethodException; adding a
      // property means updating this list and newInstance's arguments.
      localConstructor = PriceAmendmentBody::class.java.getDeclaredConstructor(
          List::class.java,
          List::class.java,
          BigDecimal::class.java,
          BigDecimal::class.java,
          BigDecimal::class.java,
          RemoveNet::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          MovingHelp::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Set bits in mask make the constructor use the declared default for that parameter; since
    // every default is currently null, an absent key and an explicit null give equal objects. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        tunnelTolls,
        detailedMiscellaneous,
        rentHours,
        additionalTime,
        quantity,
        removeNet,
        needPet,
        needEnglish,
        cartCount,
        nightHoldingCharge,
        movingGroundFloor,
        movingMultipleFloors,
        moveDoorToDoor,
        movingHelp,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: PriceAmendmentBody?) {
    // Null is refused rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order whatever the input order was; whether a null property
    // appears as a JSON null depends on the writer's serializeNulls setting.
    writer.name("tunnel_tolls")
    nullableListOfKeyValuePairAdapter.toJson(writer, value_.tunnelTolls)
    writer.name("detailed_miscellaneous")
    nullableListOfKeyValuePairAdapter.toJson(writer, value_.detailedMiscellaneous)
    writer.name("rent_hours")
    nullableBigDecimalAdapter.toJson(writer, value_.rentHours)
    writer.name("additional_time")
    nullableBigDecimalAdapter.toJson(writer, value_.additionalTime)
    writer.name("quantity")
    nullableBigDecimalAdapter.toJson(writer, value_.quantity)
    writer.name("remove_net")
    nullableRemoveNetAdapter.toJson(writer, value_.removeNet)
    writer.name("need_pet")
    nullableBooleanAdapter.toJson(writer, value_.needPet)
    writer.name("need_english")
    nullableBooleanAdapter.toJson(writer, value_.needEnglish)
    writer.name("cart_count")
    nullableIntAdapter.toJson(writer, value_.cartCount)
    writer.name("night_holding_charge")
    nullableBooleanAdapter.toJson(writer, value_.nightHoldingCharge)
    writer.name("moving_ground_floor")
    nullableIntAdapter.toJson(writer, value_.movingGroundFloor)
    writer.name("moving_multiple_floors")
    nullableIntAdapter.toJson(writer, value_.movingMultipleFloors)
    writer.name("move_door_to_door")
    nullableStringAdapter.toJson(writer, value_.moveDoorToDoor)
    writer.name("moving_help")
    nullableMovingHelpAdapter.toJson(writer, value_.movingHelp)
    writer.endObject()
  }
}
