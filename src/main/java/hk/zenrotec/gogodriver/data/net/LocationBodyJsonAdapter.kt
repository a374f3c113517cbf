/*
 * Reads and writes LocationBody as a JSON object with keys lat, lon and accuracy. The two Double
 * fields share doubleAdapter, while accuracy goes through floatAdapter, so number parsing and
 * formatting follow Moshi's built-in adapters for those types. fromJson gathers values into
 * nullable locals and constructs the object only after the whole JSON object is consumed.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A `JsonAdapter` for [LocationBody] with Moshi. */
class LocationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LocationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "accuracy")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "accuracy")

  /**
   * 34 is the exact length of GeneratedJsonAdapter(LocationBody): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("LocationBody").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationBody {
    reader.beginObject()
    var lat: Double? = null
    var lon: Double? = null
    var accuracy: Float? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. For -1, both the
      // name and its value are skipped, so extra fields are tolerated.
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lat", "lat", reader)
        1 -> lon = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lon", "lon", reader)
        2 -> accuracy = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationBody(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
    )
  }

  /**
   * A null value is rejected outright, so callers that need null output must wrap the adapter with
   * nullSafe(). Keys are always written in lat, lon, accuracy order.
   */
  override fun toJson(writer: JsonWriter, value_: LocationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("accuracy")
    floatAdapter.toJson(writer, value_.accuracy)
    writer.endObject()
  }
}
