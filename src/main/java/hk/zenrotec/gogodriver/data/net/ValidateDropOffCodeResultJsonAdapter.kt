/*
 * Turns ValidateDropOffCodeResult into and out of a JSON object keyed "validation_result".
 * fromJson loops over the members, records the boolean under that key, skips everything else and
 * then constructs the result. toJson writes the same single key. A primitive Boolean adapter from
 * the given Moshi reads and writes the value.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateDropOffCodeResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDropOffCodeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validation_result")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "validationResult")

  /**
   * 47 is the built string's length: 21 prefix characters, 25 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ValidateDropOffCodeResult").append(')') }

  override fun fromJson(reader: JsonReader): ValidateDropOffCodeResult {
    // Kept nullable so that a key never seen can be told apart from a real false when the result
    // is built.
    var validationResult: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> validationResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validationResult", "validation_result", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateDropOffCodeResult(
      validationResult = validationResult ?: throw Util.missingProperty("validationResult",
          "validation_result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateDropOffCodeResult?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("validation_result")
    booleanAdapter.toJson(writer, value_.validationResult)
    writer.endObject()
  }
}
