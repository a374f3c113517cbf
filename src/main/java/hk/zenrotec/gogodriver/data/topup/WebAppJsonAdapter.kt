/*
 * Reads and writes WebApp as a JSON object with one required string key, path, and hands the
 * string itself to Moshi's String adapter.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebAppJsonAdapter(moshi: Moshi) : JsonAdapter<WebApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "path")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(WebApp)")
    }

  override fun fromJson(reader: JsonReader): WebApp {
    var path: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        -1 -> {
          // Any key other than path is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          path = stringAdapter.fromJson(reader)
          // An explicit null fails here; a missing key is caught after the object closes.
          if (path == null) {
            throw Util.unexpectedNull("path", "path", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {} leaves path null and throws missingProperty, while {"path":"a"} yields
    // WebApp("a").
    if (path == null) {
      throw Util.missingProperty("path", "path", reader)
    }
    return WebApp(path)
  }

  override fun toJson(writer: JsonWriter, value: WebApp?) {
    if (value == null) {
      // A null value is refused; wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }
}
