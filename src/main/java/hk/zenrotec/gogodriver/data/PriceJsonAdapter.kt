/*
 * Converts Price objects to and from a JSON object with "currency" and "amount" members using
 * Moshi. Both directions hand each value to a String or primitive double adapter fetched once from
 * the Moshi instance at construction. Reading collects the two fields in any order, skips unknown
 * names, and fails on null or absent values.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Price].
 */
class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

  /**
   * Positions in this list are what selectName returns in fromJson, so 0 means currency and 1
   * means amount; reordering the names would swap the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }

  override fun fromJson(reader: JsonReader): Price {
    var currency: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options give -1, so {"currency":"HKD","note":"x","amount":5.0} reads
      // currency, skips note, then reads amount.
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field the object never contained is still null here and raises a missing-property error
    // instead of falling back to a default.
    return Price(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }
}
