/*
 * Converts TrafficJTIItem to and from JSON with Moshi, using the keys location, destination, time
 * and colour. The three string fields share one nullable String adapter, and colour goes through a
 * SaturationLevel adapter; both are taken from the Moshi instance when the adapter is built.
 * fromJson accepts keys in any order and skips unknown ones. toJson hands every field to its
 * delegate in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel

class TrafficJTIItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficJTIItem>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this order; reordering the names without renumbering the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "destination", "time",
      "colour")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "location")

  private val nullableSaturationLevelAdapter: JsonAdapter<SaturationLevel?> =
      moshi.adapter(SaturationLevel::class.java, emptySet(), "colour")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(TrafficJTIItem)") }

  override fun fromJson(reader: JsonReader): TrafficJTIItem {
    var location: String? = null
    var destination: String? = null
    var time: String? = null
    var colour: SaturationLevel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats in the input, the last value wins; a missing key leaves its local
      // variable null.
      when (reader.selectName(options)) {
        0 -> location = nullableStringAdapter.fromJson(reader)
        1 -> destination = nullableStringAdapter.fromJson(reader)
        2 -> time = nullableStringAdapter.fromJson(reader)
        3 -> colour = nullableSaturationLevelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields an item whose four properties are all
    // null.
    return TrafficJTIItem(
        location = location,
        destination = destination,
        time = time,
        colour = colour
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficJTIItem?) {
    // A null item throws instead of writing JSON null, so callers with nullable items must use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("destination")
    nullableStringAdapter.toJson(writer, value_.destination)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("colour")
    nullableSaturationLevelAdapter.toJson(writer, value_.colour)
    writer.endObject()
  }
}
