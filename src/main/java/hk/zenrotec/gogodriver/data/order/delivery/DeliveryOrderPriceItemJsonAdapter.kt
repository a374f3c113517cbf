/*
 * Maps a price item to and from a two-key JSON object, with type as a string and amount as a
 * number. Reading fills nullable locals in one pass and builds the item only at the end, so the
 * key order in the payload does not matter. Writing always puts type before amount.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryOrderPriceItemJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrderPriceItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The adapter's result is treated as nullable in fromJson, so a null amount is rejected below
   * instead of becoming 0.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  /**
   * The capacity of 44 covers the 21-character prefix, the 22-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("DeliveryOrderPriceItem").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryOrderPriceItem {
    var type: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, so an extra field such as
          // currency is simply dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryOrderPriceItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryOrderPriceItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
