/*
 * Converts ValueStatus to and from a JSON object with the keys "value" and "status", passing each
 * string to a String adapter obtained from Moshi. Reading accepts the keys in any order and skips
 * unknown ones. It throws if either field is null or absent. Writing always emits both keys.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ValueStatus>() {
  /**
   * The order of keys here sets the indices that selectName returns in fromJson: 0 is value and 1
   * is status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append("(").append("ValueStatus").append(")")
  }

  override fun fromJson(reader: JsonReader): ValueStatus {
    var `value_`: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, instead of being treated as a missing
                // key.
                0 -> `value_` = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)

                1 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
    reader.endObject()
    // These checks run only after the whole object has been consumed, so a missing key is reported
    // once the reader is past endObject.
    return ValueStatus(
            value = `value_` ?: throw Util.missingProperty("value__", "value", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ValueStatus?) {
    if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
