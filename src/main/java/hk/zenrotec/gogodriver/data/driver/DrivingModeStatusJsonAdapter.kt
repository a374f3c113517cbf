/*
 * Converts DrivingModeStatus to and from a JSON object with the keys "available", "usable" and
 * "enabled" using Moshi. fromJson reads the keys in any order into local nullable holders and
 * builds the object only after the whole object has been consumed. The first two keys are required
 * and must be non-null, while "enabled" may be absent or null. toJson always writes all three keys
 * in the same fixed order.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrivingModeStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrivingModeStatus>() {

  /**
   * The order of these names fixes the index that selectName returns (0 available, 1 usable, 2
   * enabled), so it must stay in step with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "usable", "enabled")

  /**
   * Shared by the two required fields; a null it yields is turned into an unexpectedNull error at
   * the call site.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

  /**
   * Boxed Boolean type, so a JSON null for "enabled" becomes Kotlin null instead of an error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("DrivingModeStatus").append(')') }

  override fun fromJson(reader: JsonReader): DrivingModeStatus {
    // Each holder stays null until its key is read, so null after the loop means the key was
    // missing; a duplicated key simply overwrites, so the last value wins.
    var available: Boolean? = null

    var usable: Boolean? = null

    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
              "available", reader)
        }
        1 -> {
          usable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usable", "usable", reader)
        }
        2 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys fail here: {"available":true} throws for "usable", while
    // {"available":true,"usable":false} succeeds with enabled = null.
    return DrivingModeStatus(
        available = available ?: throw Util.missingProperty("available", "available", reader),
        usable = usable ?: throw Util.missingProperty("usable", "usable", reader),
        enabled = enabled
    )
  }

  override fun toJson(writer: JsonWriter, value: DrivingModeStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)

    writer.name("usable")
    booleanAdapter.toJson(writer, value.usable)

    // The key is written even when enabled is null; whether a null actually appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value.enabled)

    writer.endObject()
  }
}
