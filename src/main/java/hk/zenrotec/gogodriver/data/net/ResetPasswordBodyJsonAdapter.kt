/*
 * Reads and writes ResetPasswordBody as a JSON object with the single required key password,
 * skipping any other keys.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetPasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  /**
   * The capacity 39 is the exact length of the returned text: 21 for the prefix, 17 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("ResetPasswordBody").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordBody {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null password throws here, and an absent one throws below.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The body is built only after endObject, so a malformed object fails before any
    // ResetPasswordBody exists.
    return ResetPasswordBody(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordBody?) {
    // A null value is rejected and not written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
