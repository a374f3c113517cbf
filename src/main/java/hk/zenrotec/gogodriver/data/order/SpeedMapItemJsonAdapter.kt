/*
 * Reads and writes SpeedMapItem as a JSON object with "road_name" and "speed" keys. Each value
 * goes to a nullable String or Double adapter fetched from Moshi when this adapter is built. No
 * key is required, and missing, null or unknown keys never fail, so {} yields SpeedMapItem(null,
 * null).
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.DataHelpers

class SpeedMapItemJsonAdapter(moshi: Moshi) : JsonAdapter<SpeedMapItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("road_name", "speed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roadName")

  /**
   * javaObjectType requests the boxed Double, so the adapter can carry a null speed instead of a
   * primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "speed")

  override fun fromJson(reader: JsonReader): SpeedMapItem {
    var roadName: String? = null
    var speed: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 if the key is not listed; for a
      // repeated key, the last value read wins.
      when (reader.selectName(options)) {
        0 -> roadName = nullableStringAdapter.fromJson(reader)
        1 -> speed = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpeedMapItem(
        roadName = roadName,
        speed = speed
        )
  }

  override fun toJson(writer: JsonWriter, value_: SpeedMapItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("road_name")
    nullableStringAdapter.toJson(writer, value_.roadName)
    writer.name("speed")
    nullableDoubleAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }

  override fun toString(): String =
      DataHelpers.buildString(34, "GeneratedJsonAdapter(SpeedMapItem)")
}
