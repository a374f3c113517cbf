/*
 * Reads and writes a breakdown group as a JSON object, renaming iconKey to icon_key in both
 * directions. Each value goes to the string adapter or to a list adapter that Moshi resolves for
 * the entry type. Each nested entry is therefore read by whatever adapter Moshi holds for
 * DeliveryOrderPriceBreakdownEntry. Every field is required: a null from an adapter fails at once,
 * and an absent key fails after the object closes.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryOrderPriceBreakdownItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryOrderPriceBreakdownItem>() {
  /**
   * Position 1 matches the wire name icon_key, not the property name iconKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "icon_key", "total",
      "breakdowns")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val listOfDeliveryOrderPriceBreakdownEntryAdapter:
      JsonAdapter<List<DeliveryOrderPriceBreakdownEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DeliveryOrderPriceBreakdownEntry::class.java), emptySet(), "breakdowns")

  /**
   * The capacity of 53 is 21 prefix characters, plus 31 for the class name, plus one parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPriceBreakdownItem")
      .append(')') }

  override fun fromJson(reader: JsonReader): DeliveryOrderPriceBreakdownItem {
    var key: String? = null
    var iconKey: String? = null
    var total: String? = null
    var breakdowns: List<DeliveryOrderPriceBreakdownEntry>? = null
    reader.beginObject()
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        // Error messages pair the property name with the JSON name, so a failure can be traced to
        // either one.
        1 -> iconKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconKey",
            "icon_key", reader)
        2 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        // An empty array is accepted and gives an empty list; only a null result is rejected.
        3 -> breakdowns = listOfDeliveryOrderPriceBreakdownEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("breakdowns", "breakdowns", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryOrderPriceBreakdownItem(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        iconKey = iconKey ?: throw Util.missingProperty("iconKey", "icon_key", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        breakdowns = breakdowns ?: throw Util.missingProperty("breakdowns", "breakdowns", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryOrderPriceBreakdownItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("icon_key")
    stringAdapter.toJson(writer, value_.iconKey)
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("breakdowns")
    listOfDeliveryOrderPriceBreakdownEntryAdapter.toJson(writer, value_.breakdowns)
    writer.endObject()
  }
}
