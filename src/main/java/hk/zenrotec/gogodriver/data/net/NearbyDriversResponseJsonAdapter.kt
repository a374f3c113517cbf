/*
 * Converts NearbyDriversResponse to and from a JSON object whose only field is the integer
 * "count", using Moshi's Int adapter for the number itself. fromJson skips every other field and
 * throws if count is null or absent, while toJson rejects a null value instead of writing JSON
 * null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class NearbyDriversResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyDriversResponse>() {
  private val options: Options = Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

  override fun toString() = StringBuilder(43)
    .append("GeneratedJsonAdapter(").append("NearbyDriversResponse").append(')')
    .toString()

  override fun fromJson(reader: JsonReader): NearbyDriversResponse {
    var count_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of "count" in options, or -1 for any other name, whose name
      // and value are then both skipped.
      when (reader.selectName(options)) {
        0 -> {
          count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing count only fails here, after the whole object has been consumed.
    return NearbyDriversResponse(
        count = count_ ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NearbyDriversResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
