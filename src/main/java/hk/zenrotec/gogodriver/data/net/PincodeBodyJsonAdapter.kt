/*
 * Converts PincodeBody to and from a JSON object that holds a single "pincode" string, passing the
 * string itself to an adapter taken from the Moshi instance. toJson writes that one property, and
 * fromJson scans the keys, skips unknown ones and requires pincode to be present and non-null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PincodeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PincodeBody>() {
  /**
   * selectName returns 0 for "pincode" and -1 for any other key, which are the two branches
   * fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pincode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pincode")

  public override fun toJson(writer: JsonWriter, value_: PincodeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pincode")
    stringAdapter.toJson(writer, value_.pincode)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for the
   * type name and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PincodeBody").append(')') }

  public override fun fromJson(reader: JsonReader): PincodeBody {
    var pincode: String? = null
    reader.beginObject()
    // If "pincode" appears twice, the later value wins; a JSON null throws at once, while an
    // absent key throws only after endObject.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pincode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pincode", "pincode",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PincodeBody(
        pincode = pincode ?: throw missingProperty("pincode", "pincode", reader)
    )
  }
}
