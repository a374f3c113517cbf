/*
 * Converts PriceBreakdown.Item.Extras to and from a JSON object with two required string keys,
 * en_HK and zh_HK, both read and written through one String adapter. fromJson throws on a JSON
 * null in either key while reading, and on a missing key once the object closes. Unknown keys are
 * skipped. toJson writes en_HK, then zh_HK.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice.PriceBreakdown

public class DeliveryOrderPrice_PriceBreakdown_Item_ExtrasJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceBreakdown.Item.Extras>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en_HK", "zh_HK")

  /**
   * This single adapter also reads and writes zh_HK.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enHK")

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPrice.PriceBreakdown.Item.Extras")
      .append(')') }

  public override fun fromJson(reader: JsonReader): PriceBreakdown.Item.Extras {
    var enHK: String? = null
    var zhHK: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // en_HK
          enHK = stringAdapter.fromJson(reader)
          if (enHK == null) {
            // The first argument is the Kotlin property name and the second is the JSON key, so
            // the error names both, for example enHK and en_HK.
            throw unexpectedNull("enHK", "en_HK", reader)
          }
        }
        1 -> {
          // zh_HK
          zhHK = stringAdapter.fromJson(reader)
          if (zhHK == null) {
            throw unexpectedNull("zhHK", "zh_HK", reader)
          }
        }
        -1 -> {
          // Names outside options, and their values, are skipped without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with a null means that key never appeared, because explicit nulls
    // already threw inside the loop.
    return PriceBreakdown.Item.Extras(
      enHK = enHK ?: throw missingProperty("enHK", "en_HK", reader),
      zhHK = zhHK ?: throw missingProperty("zhHK", "zh_HK", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceBreakdown.Item.Extras?) {
    // A null value is refused here. Callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en_HK")
    stringAdapter.toJson(writer, value_.enHK)
    writer.name("zh_HK")
    stringAdapter.toJson(writer, value_.zhHK)
    writer.endObject()
  }
}
