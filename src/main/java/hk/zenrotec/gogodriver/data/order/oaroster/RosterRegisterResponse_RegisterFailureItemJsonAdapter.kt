/*
 * Converts one failure entry of a roster registration response between JSON and
 * RegisterFailureItem using Moshi. fromJson reads the object once and holds each field in a
 * nullable local until the object closes. Only then does it check that all three keys were
 * present. toJson writes the same three keys in a fixed order. A single String adapter is shared
 * by date and selected_shift.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RosterRegisterResponse_RegisterFailureItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RosterRegisterResponse.RegisterFailureItem>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so reordering the names changes which
   * branch in fromJson handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "selected_shift", "errors")

  /**
   * The last argument is only the property name Moshi reports on failure; this adapter is reused
   * for selected_shift as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

  override fun fromJson(reader: JsonReader): RosterRegisterResponse.RegisterFailureItem {
    var date: String? = null
    var selectedShift: String? = null
    var errors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped together with their values, so extra fields in
      // the payload do not fail parsing.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, unlike an absent key, which is only
        // detected after the loop.
        0 -> date = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> selectedShift = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("selectedShift", "selected_shift", reader)
        2 -> errors = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // The name must be skipped before its value, or the reader would be positioned on the
          // wrong token.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here with missingProperty; for example {"date":"x","errors":[]} throws
    // for selectedShift.
    return RosterRegisterResponse.RegisterFailureItem(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        selectedShift = selectedShift ?: throw Util.missingProperty("selectedShift", "selected_shift", reader),
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: RosterRegisterResponse.RegisterFailureItem?) {
    // A null value throws instead of writing JSON null; nullable output needs the nullSafe
    // wrapper.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("selected_shift")
    stringAdapter.toJson(writer, value_.selectedShift)
    writer.name("errors")
    listOfStringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("RosterRegisterResponse.RegisterFailureItem").append(')')
    }
}
