/*
 * Converts PriceBreakdown to and from a JSON object with a string amount and a details list, whose
 * elements go through the Item adapter that Moshi supplies. Both keys are required and must not be
 * null. fromJson fails as soon as either key holds JSON null, and fails again after the object
 * ends if either key never appeared. toJson writes amount, then details.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice.PriceBreakdown

public class DeliveryOrderPrice_PriceBreakdownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceBreakdown>() {
  /**
   * Index 0 is amount and index 1 is details, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val listOfItemAdapter: JsonAdapter<List<PriceBreakdown.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceBreakdown.Item::class.java),
      emptySet(), "details")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPrice.PriceBreakdown").append(')') }

  public override fun fromJson(reader: JsonReader): PriceBreakdown {
    var amount: String? = null
    var details: List<PriceBreakdown.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount
          amount = stringAdapter.fromJson(reader)
          // unexpectedNull builds a JsonDataException that names the property and the JSON key,
          // and it is thrown at the position of the null value.
          if (amount == null) {
            throw unexpectedNull("amount", "amount", reader)
          }
        }
        1 -> {
          // details
          details = listOfItemAdapter.fromJson(reader)
          if (details == null) {
            throw unexpectedNull("details", "details", reader)
          }
        }
        -1 -> {
          // Keys that options does not list are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here can only mean the key was absent, because an explicit null has already thrown.
    // missingProperty reports which key is missing.
    return PriceBreakdown(
      amount = amount ?: throw missingProperty("amount", "amount", reader),
      details = details ?: throw missingProperty("details", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("details")
    listOfItemAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
