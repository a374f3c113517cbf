/*
 * Converts DriverStatusBody to and from a JSON object with a single status key. toJson writes that
 * key, and fromJson reads the key's string value while skipping every other key. A status that is
 * explicitly null fails during the read, and a missing status fails when the body is built after
 * the object closes.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

class DriverStatusBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DriverStatusBody>() {
  /**
   * With only one key, selectName returns 0 for status and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toJson(writer: JsonWriter, value: DriverStatusBody?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = DataHelpers.buildString(38, "GeneratedJsonAdapter(DriverStatusBody)")

  public override fun fromJson(reader: JsonReader): DriverStatusBody {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null status is rejected at once rather than being treated as absent.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs only after endObject, so unknown keys that follow status are still
    // consumed first.
    return DriverStatusBody(status ?: throw Util.missingProperty("status", "status", reader))
  }
}
