/*
 * Reads and writes UpdateIntervalResponse as a JSON object whose only known member is the number
 * "update_interval". fromJson walks all members, keeps that one and skips the rest, then requires
 * that it was seen. toJson writes that single member. The number goes through a primitive Long
 * adapter from the given Moshi.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateIntervalResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateIntervalResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("update_interval")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "updateInterval")

  /**
   * The capacity 44 is the exact length of the string built: 21 characters for
   * "GeneratedJsonAdapter(", 22 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateIntervalResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateIntervalResponse {
    var updateInterval: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateInterval = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updateInterval", "update_interval", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateIntervalResponse(
      updateInterval = updateInterval ?: throw Util.missingProperty("updateInterval",
          "update_interval", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateIntervalResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("update_interval")
    longAdapter.toJson(writer, value_.updateInterval)
    writer.endObject()
  }
}
