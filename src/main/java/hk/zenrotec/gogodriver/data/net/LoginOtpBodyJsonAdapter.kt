/*
 * Reads and writes the JSON object for a LoginOtpBody, which has five required string fields. The
 * Kotlin property phone maps to the JSON key phone_number, and the other four use their own names.
 * fromJson collects each value into a local, skips unknown keys, and builds the object only after
 * the closing brace, so every field must appear with a non-null value. toJson writes the same five
 * keys in a fixed order through one shared string adapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LoginOtpBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginOtpBody>() {
  /**
   * The order of keys here fixes the index that selectName returns in fromJson, so reordering this
   * list means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale", "phone_number", "otp", "appId", "udid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "locale")

  public override fun fromJson(reader: JsonReader): LoginOtpBody {
    var locale: String? = null
    var phone: String? = null
    var otp: String? = null
    var appId: String? = null
    var udid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; a JSON null throws at
      // once through unexpectedNull rather than waiting for the final check.
      when (reader.selectName(options)) {
        0 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale",
            "locale", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
            "phone_number", reader)
        2 -> otp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("otp", "otp",
            reader)
        3 -> appId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appId", "appId",
            reader)
        4 -> udid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("udid", "udid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen is still null here, so missingProperty throws instead of building a
    // partial body.
    return LoginOtpBody(
        locale = locale ?: throw missingProperty("locale", "locale", reader),
        phone = phone ?: throw missingProperty("phone", "phone_number", reader),
        otp = otp ?: throw missingProperty("otp", "otp", reader),
        appId = appId ?: throw missingProperty("appId", "appId", reader),
        udid = udid ?: throw missingProperty("udid", "udid", reader)
    )
  }

  /**
   * A null LoginOtpBody throws rather than producing JSON null; callers that need null output must
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: LoginOtpBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phone)
    writer.name("otp")
    stringAdapter.toJson(writer, value.otp)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("udid")
    stringAdapter.toJson(writer, value.udid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("LoginOtpBody").append(')')
	}
}
