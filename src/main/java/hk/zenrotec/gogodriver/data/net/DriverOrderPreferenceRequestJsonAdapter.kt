/*
 * Converts DriverOrderPreferenceRequest to and from JSON, delegating the nested object to the
 * DriverOrderPreference adapter that Moshi supplies. Unlike the nested adapter, this one treats
 * its only field as required: reading fails if the key is absent or its value is null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DriverOrderPreferenceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DriverOrderPreferenceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_preferences")

  private val driverOrderPreferenceAdapter: JsonAdapter<DriverOrderPreference> =
      moshi.adapter(DriverOrderPreference::class.java, emptySet(), "orderPreferences")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DriverOrderPreferenceRequest").append(')') }

  override fun fromJson(reader: JsonReader): DriverOrderPreferenceRequest {
    var orderPreferences: DriverOrderPreference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws here through unexpectedNull, before the missing-key check
        // below is reached.
        0 -> orderPreferences = driverOrderPreferenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderPreferences", "order_preferences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with orderPreferences still null means the key never appeared, so input {}
    // raises missingProperty.
    return DriverOrderPreferenceRequest(
      orderPreferences = orderPreferences ?: throw Util.missingProperty("orderPreferences",
          "order_preferences", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DriverOrderPreferenceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_preferences")
    // No null check is needed because the Kotlin property is non-null.
    driverOrderPreferenceAdapter.toJson(writer, value_.orderPreferences)
    writer.endObject()
  }
}
