/*
 * Converts WalletMethod to and from a JSON object whose only field is method. fromJson reads names
 * until the object ends, keeps the method string, and skips any other name together with its value
 * before building the result. toJson writes only the method name and its value.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WalletMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("method")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WalletMethod").append(')') }

  override fun fromJson(reader: JsonReader): WalletMethod {
    var method: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null method value fails at once, and an absent one fails only at the end; for example,
        // {"method":"a","b":2} gives WalletMethod("a").
        0 -> method = stringAdapter.fromJson(reader) ?: throw unexpectedNull("method", "method",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WalletMethod(
        method = method ?: throw missingProperty("method", "method", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletMethod?) {
    // Null is rejected rather than written, so nullable values need a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.endObject()
  }
}
