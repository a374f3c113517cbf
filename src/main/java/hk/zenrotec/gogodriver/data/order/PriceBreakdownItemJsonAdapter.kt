/*
 * Converts PriceBreakdownItem to and from a JSON object whose names are snake_case, such as
 * "quote_by_driver" and "amended_by_ggv". In fromJson, each name is matched against a fixed
 * options list and its value is handed to a per-type Moshi adapter. The values are then used to
 * build the object in one of two ways. If "id" was present, the constructor is called directly. If
 * not, a cached reflective constructor fills in id's default. The "breakdown" property is assigned
 * after construction, and its adapter can lead back into PriceBreakdown, which holds a collection
 * of these items.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.MultiType
import java.lang.reflect.Constructor

class PriceBreakdownItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceBreakdownItem>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson must keep the
   * same order; "breakdown" at index 11 is read but is not a constructor argument.
   */
  private val options: Options = Options.of("id", "key",
      "amount", "type", "quantity", "quote_by_driver", "remark", "amended_by_ggv", "distance",
      "extras", "value", "breakdown")

  /**
   * This is a non-null adapter, so an explicit JSON null for "id" is rejected in fromJson instead
   * of falling back to a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Shared by amount, quantity and distance, each of which may be null or absent.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "quoteByDriver")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "extras")

  private val nullableMultiTypeAdapter: JsonAdapter<MultiType?> =
      moshi.adapter(MultiType::class.java, emptySet(), "value")

  private val nullablePriceBreakdownAdapter: JsonAdapter<PriceBreakdown?> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "breakdown")

  /**
   * Holds the default-arguments constructor once it has been found by reflection, so the lookup
   * happens only on the first object whose JSON lacks "id"; it is volatile so a value stored by
   * one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PriceBreakdownItem>? = null

  override fun fromJson(reader: JsonReader): PriceBreakdownItem {
    var id: Int? = 0
    var key: String? = null
    var amount: Double? = null
    var type: String? = null
    var quantity: Double? = null
    var quoteByDriver: Boolean? = null
    var remark: String? = null
    var amendedByGGV: Boolean? = null
    var distance: Double? = null
    var extras: Map<String, String>? = null
    var value: MultiType? = null
    var breakdown: PriceBreakdown? = null
    // Separates an absent "breakdown" from an explicit null, since only a name that was present
    // should overwrite what the constructor set.
    var breakdown_set = false
    // -1 sets every bit, which tells the default-arguments constructor to use the default for
    // every parameter that has one; bit 0 stands for id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // Clears bit 0 to record that id was supplied, for example -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        2 -> amount = nullableDoubleAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> quantity = nullableDoubleAdapter.fromJson(reader)
        5 -> quoteByDriver = nullableBooleanAdapter.fromJson(reader)
        6 -> remark = nullableStringAdapter.fromJson(reader)
        7 -> amendedByGGV = nullableBooleanAdapter.fromJson(reader)
        8 -> distance = nullableDoubleAdapter.fromJson(reader)
        9 -> extras = nullableMapOfStringStringAdapter.fromJson(reader)
        10 -> value = nullableMultiTypeAdapter.fromJson(reader)
        11 -> {
          breakdown = nullablePriceBreakdownAdapter.fromJson(reader)
          breakdown_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"id":3,"key":"fare"} leaves mask0 at 0xfffffffe and takes this direct call; {"key":"fare"}
    // leaves mask0 at -1 and takes the reflective branch below.
    val result = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection-readable defaults were used, no mask needed
      PriceBreakdownItem(
        id = id!!,
        key = key ?: throw Util.missingProperty("key", "key", reader),
        amount = amount,
        type = type,
        quantity = quantity,
        quoteByDriver = quoteByDriver,
        remark = remark,
        amendedByGGV = amendedByGGV,
        distance = distance,
        extras = extras,
        value = value
      )
    } else {
      // The signature is Kotlin's default-arguments constructor: the eleven declared parameters,
      // then the int mask, then the marker parameter, which is passed as null.
      val localConstructor = this.constructorRef ?:
          PriceBreakdownItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Double::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Double::class.javaObjectType, Map::class.java,
          MultiType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // id is passed as the placeholder 0 here, and because bit 0 is still set in mask0 the
      // constructor ignores it and uses its own default.
      localConstructor.newInstance(
          id,
          key ?: throw Util.missingProperty("key", "key", reader),
          amount,
          type,
          quantity,
          quoteByDriver,
          remark,
          amendedByGGV,
          distance,
          extras,
          value,
          mask0,
          null
      )
    }
    // Because breakdown is a mutable property outside the constructor, it can only be set after
    // the object is built.
    if (breakdown_set) {
      result.breakdown = breakdown
    }
    return result
  }

  /**
   * Writes all twelve names in a fixed order, including breakdown. Null values are handed to the
   * writer as JSON nulls, and the writer's serializeNulls setting decides whether they are kept.
   */
  override fun toJson(writer: JsonWriter, value_: PriceBreakdownItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("quote_by_driver")
    nullableBooleanAdapter.toJson(writer, value_.quoteByDriver)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("amended_by_ggv")
    nullableBooleanAdapter.toJson(writer, value_.amendedByGGV)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("extras")
    nullableMapOfStringStringAdapter.toJson(writer, value_.extras)
    writer.name("value")
    nullableMultiTypeAdapter.toJson(writer, value_.value)
    writer.name("breakdown")
    nullablePriceBreakdownAdapter.toJson(writer, value_.breakdown)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PriceBreakdownItem").append(')') }
}
