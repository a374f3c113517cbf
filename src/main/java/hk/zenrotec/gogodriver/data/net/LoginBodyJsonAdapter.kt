/*
 * Converts LoginBody to and from a JSON object of five string keys, with the Kotlin property phone
 * carried under phone_number. One stringAdapter serves every field. fromJson fills nullable locals
 * key by key and checks them after endObject, so the order of keys in the input does not matter.
 * toJson always writes locale, phone_number, password, appId, udid.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A `JsonAdapter` for [LoginBody] with Moshi. */
class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
  /**
   * A name's position in this list is its selectName index, from 0 for locale to 4 for udid, and
   * the when branches depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("locale", "phone_number", "password", "appId", "udid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "locale")

  /**
   * 31 equals the length of GeneratedJsonAdapter(LoginBody): 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("LoginBody").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginBody {
    reader.beginObject()
    var locale: String? = null
    var phone: String? = null
    var password: String? = null
    var appId: String? = null
    var udid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> locale = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locale", "locale", reader)
        // Error messages name both the property phone and the JSON key phone_number, so the
        // failure can be traced from either side.
        1 -> phone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phone", "phone_number", reader)
        2 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("password", "password", reader)
        3 -> appId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("appId", "appId", reader)
        4 -> udid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("udid", "udid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input without udid passes through the loop but throws missingProperty here for
    // udid.
    return LoginBody(
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone_number", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        udid = udid ?: throw Util.missingProperty("udid", "udid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    // The renamed key is written here; the Kotlin name phone never appears in the output.
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("udid")
    stringAdapter.toJson(writer, value_.udid)
    writer.endObject()
  }
}
