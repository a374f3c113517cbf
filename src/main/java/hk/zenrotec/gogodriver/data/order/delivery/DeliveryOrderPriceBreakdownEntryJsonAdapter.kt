/*
 * Converts a breakdown entry to and from a JSON object with the keys type, amount and extras.
 * Reading walks the object once, matches each name against options, and hands each value to the
 * string adapter or the map adapter. The entry is built only after the closing brace. Writing
 * emits the three keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryOrderPriceBreakdownEntryJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrderPriceBreakdownEntry>() {
  /**
   * The index order here drives the when branches in fromJson: type is 0, amount is 1 and extras
   * is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "extras")

  /**
   * The capacity of 54 is 21 characters of prefix, 32 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPriceBreakdownEntry").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryOrderPriceBreakdownEntry {
    var type: String? = null
    var amount: String? = null
    var extras: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> amount = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "amount", reader)
        // Unlike type and amount, a null result is kept here, so extras may be absent or null.
        2 -> extras = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read, so a payload holding only
    // amount fails here on type.
    return DeliveryOrderPriceBreakdownEntry(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        extras = extras
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryOrderPriceBreakdownEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("extras")
    nullableMapOfStringStringAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
