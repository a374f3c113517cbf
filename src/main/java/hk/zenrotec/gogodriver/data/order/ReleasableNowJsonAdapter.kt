/*
 * Converts ReleasableNow to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table, passes the value to the per-field adapter fetched at construction, skips unknown
 * keys, and builds the result after the object closes. toJson writes both keys in a fixed order.
 * Only "allowed" is required.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

class ReleasableNowJsonAdapter(moshi: Moshi) : JsonAdapter<ReleasableNow>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is "allowed" and 1 is "reason", so
   * reordering these names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowed", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "allowed")

  private val nullableReleasableNowReasonAdapter: JsonAdapter<ReleasableNowReason?> =
      moshi.adapter(ReleasableNowReason::class.java, emptySet(), "reason")

  override fun fromJson(reader: JsonReader): ReleasableNow {
    var allowed: Boolean? = null
    var reason: ReleasableNowReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> allowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed",
            "allowed", reader)
        1 -> reason = nullableReleasableNowReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so {"reason":null} fails here with a
    // missing-property error, while a repeated "allowed" key just overwrites the earlier value.
    return ReleasableNow(
        allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader),
        reason = reason
        )
  }

  override fun toJson(writer: JsonWriter, value_: ReleasableNow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowed")
    booleanAdapter.toJson(writer, value_.allowed)
    writer.name("reason")
    nullableReleasableNowReasonAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  override fun toString(): String =
      DataHelpers.buildString(35, "GeneratedJsonAdapter(ReleasableNow)")
}
