/*
 * Converts ExtraChargeModel to and from a JSON object keyed by the property names. fromJson
 * collects each known field into a nullable local. It throws as soon as a present key holds JSON
 * null, because the model's fields are non-nullable. Keys that are absent fall back to the model
 * defaults when the model is built. toJson writes all four fields in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.GenericArrayTypeImpl
import com.squareup.moshi.internal.Util

class ExtraChargeModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraChargeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayedValues",
      "maxValue", "minValue", "unitCharge")

  /**
   * GenericArrayTypeImpl describes a String array type, so Moshi supplies an adapter for the array
   * as a whole.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(GenericArrayTypeImpl(String::class.java), emptySet(), "displayedValues")

  /**
   * One Int adapter serves maxValue, minValue and unitCharge alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "maxValue")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExtraChargeModel").append(')') }

  override fun fromJson(reader: JsonReader): ExtraChargeModel {
    reader.beginObject()
    // A null left in these locals after the loop can only mean the key was absent, since a JSON
    // null throws in the branches below.
    var displayedValues: Array<String>? = null
    var maxValue: Int? = null
    var minValue: Int? = null
    var unitCharge: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull builds the exception named with the property and JSON key, and the
        // reader's position.
        0 -> displayedValues = arrayOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayedValues", "displayedValues", reader)
        1 -> maxValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxValue",
            "maxValue", reader)
        2 -> minValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minValue",
            "minValue", reader)
        3 -> unitCharge = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitCharge", "unitCharge", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys become the same defaults the constructor declares: an empty array and zeros.
    return ExtraChargeModel(
        displayedValues = displayedValues ?: emptyArray(),
        maxValue = maxValue ?: 0,
        minValue = minValue ?: 0,
        unitCharge = unitCharge ?: 0
        )
  }

  /**
   * The model is written without calling updateDisplayedValue, so displayedValues goes out exactly
   * as stored.
   */
  override fun toJson(writer: JsonWriter, value_: ExtraChargeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayedValues")
    arrayOfStringAdapter.toJson(writer, value_.displayedValues)
    writer.name("maxValue")
    intAdapter.toJson(writer, value_.maxValue)
    writer.name("minValue")
    intAdapter.toJson(writer, value_.minValue)
    writer.name("unitCharge")
    intAdapter.toJson(writer, value_.unitCharge)
    writer.endObject()
  }
}
