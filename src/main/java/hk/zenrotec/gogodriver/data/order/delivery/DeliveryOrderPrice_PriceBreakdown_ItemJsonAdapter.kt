/*
 * Converts PriceBreakdown.Item to and from JSON with the required string keys amount and type and
 * an optional extras object, which goes through the Extras adapter. fromJson rejects amount or
 * type when either is null or absent. Whether the extras key appeared decides how the object is
 * built. If it appeared, the primary constructor is called. If not, a cached constructor found by
 * reflection receives a bit mask, so extras falls back to the class's default. toJson always
 * writes all three keys.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice.PriceBreakdown
import java.lang.reflect.Constructor

public class DeliveryOrderPrice_PriceBreakdown_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceBreakdown.Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type", "extras")

  /**
   * One instance serves both amount and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val nullableExtrasAdapter: JsonAdapter<PriceBreakdown.Item.Extras?> =
      moshi.adapter(PriceBreakdown.Item.Extras::class.java, emptySet(), "extras")

  /**
   * Filled on the first fromJson call whose input lacks extras, and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<PriceBreakdown.Item>? = null

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPrice.PriceBreakdown.Item").append(')')
      }

  public override fun fromJson(reader: JsonReader): PriceBreakdown.Item {
    var amount: String? = null
    var type: String? = null
    var extras: PriceBreakdown.Item.Extras? = null
    // Stays -1 unless the extras key is seen. It is assigned rather than ANDed, so a repeated
    // extras key leaves the same value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount
          amount = stringAdapter.fromJson(reader)
          if (amount == null) {
            throw unexpectedNull("amount", "amount", reader)
          }
        }
        1 -> {
          // type
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          // extras
          extras = nullableExtrasAdapter.fromJson(reader)
          // 0xfffffffb is -1 with bit 2 cleared, and bit 2 is the position of the extras
          // parameter. A JSON null for extras still counts as present and gives a null extras.
          mask0 = 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount":"10","type":"x"} has no extras, so mask0 stays -1 and the reflective
    // branch runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      PriceBreakdown.Item(
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        extras = extras
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PriceBreakdown.Item::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          PriceBreakdown.Item.Extras::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // amount and type are checked on this path too, so a missing required key throws before any
      // constructor runs.
      localConstructor.newInstance(
        amount ?: throw missingProperty("amount", "amount", reader),
        type ?: throw missingProperty("type", "type", reader),
        extras,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PriceBreakdown.Item?) {
    // A null value is refused here. Writing null requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("extras")
    nullableExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
