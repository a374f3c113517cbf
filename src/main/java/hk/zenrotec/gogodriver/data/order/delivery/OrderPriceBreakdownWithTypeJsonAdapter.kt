/*
 * Reads and writes OrderPriceBreakdownWithType as JSON through Moshi. It passes the total_earnings
 * value to a String adapter and the breakdowns value to a List adapter, both obtained from the
 * supplied Moshi instance at construction. fromJson fills two nullable locals in any key order and
 * skips unknown keys. It then builds the object, throwing if either key was absent. toJson writes
 * the same two keys back in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OrderPriceBreakdownWithTypeJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPriceBreakdownWithType>() {
  /**
   * The index order here drives fromJson's branches: 0 is total_earnings and 1 is breakdowns.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_earnings", "breakdowns")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalEarnings")

  private val listOfDeliveryOrderPriceBreakdownItemAdapter:
      JsonAdapter<List<DeliveryOrderPriceBreakdownItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DeliveryOrderPriceBreakdownItem::class.java), emptySet(), "breakdowns")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrderPriceBreakdownWithType").append(')') }

  override fun fromJson(reader: JsonReader): OrderPriceBreakdownWithType {
    // The locals start as null so that one still null after the loop means the key never appeared.
    // That case is reported as a missing property, not as an unexpected null.
    var totalEarnings: String? = null
    var breakdowns: List<DeliveryOrderPriceBreakdownItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. A repeated key just overwrites the value read
        // earlier.
        0 -> totalEarnings = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalEarnings", "total_earnings", reader)
        1 -> breakdowns = listOfDeliveryOrderPriceBreakdownItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("breakdowns", "breakdowns", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPriceBreakdownWithType(
        totalEarnings = totalEarnings ?: throw Util.missingProperty("totalEarnings", "total_earnings", reader),
        breakdowns = breakdowns ?: throw Util.missingProperty("breakdowns", "breakdowns", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderPriceBreakdownWithType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names match the options read by fromJson, so output from this method can be parsed
    // back by the same adapter.
    writer.beginObject()
    writer.name("total_earnings")
    stringAdapter.toJson(writer, value_.totalEarnings)
    writer.name("breakdowns")
    listOfDeliveryOrderPriceBreakdownItemAdapter.toJson(writer, value_.breakdowns)
    writer.endObject()
  }
}
