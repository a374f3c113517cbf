/*
 * Converts PushTokenBody to and from a JSON object whose keys os, udid and push_token must all be
 * non-null strings. Reading gathers each value into a nullable local, skips unknown keys and
 * builds the body only after the object closes. Writing emits the three keys in that order through
 * one shared string adapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenBody>() {
  /**
   * Positions here pick the when branches below: 0 is os, 1 is udid, 2 is push_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("os", "udid", "push_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "os")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PushTokenBody").append(')') }

  override fun fromJson(reader: JsonReader): PushTokenBody {
    var os: String? = null
    var udid: String? = null
    var pushToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        1 -> udid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid", reader)
        // A JSON null throws at once, naming both the property and the key, such as pushToken and
        // push_token.
        2 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "push_token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so building the body throws a missing-property
    // error.
    return PushTokenBody(
        os = os ?: throw Util.missingProperty("os", "os", reader),
        udid = udid ?: throw Util.missingProperty("udid", "udid", reader),
        pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("os")
    stringAdapter.toJson(writer, value_.os)
    writer.name("udid")
    stringAdapter.toJson(writer, value_.udid)
    writer.name("push_token")
    stringAdapter.toJson(writer, value_.pushToken)
    writer.endObject()
  }
}
