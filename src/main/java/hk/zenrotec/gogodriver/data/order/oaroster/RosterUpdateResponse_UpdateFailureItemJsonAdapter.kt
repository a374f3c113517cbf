/*
 * Reads and writes one roster update failure entry as a JSON object with the keys "date",
 * "selected_shift" and "errors". fromJson collects each field while walking the object and checks
 * that all three are present once the object ends. toJson writes the same three keys back in a
 * fixed order.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RosterUpdateResponse_UpdateFailureItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RosterUpdateResponse.UpdateFailureItem>() {
  /**
   * Indices 0, 1 and 2 returned by selectName follow the order of these names, so reordering them
   * would change which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "selected_shift", "errors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RosterUpdateResponse.UpdateFailureItem").append(')') }

  /**
   * All three fields are required. A JSON null fails at once with unexpectedNull, and a key that
   * never appears fails after the loop with missingProperty. If a key repeats, the later value
   * overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): RosterUpdateResponse.UpdateFailureItem {
    var date: String? = null
    var shift: String? = null
    var errors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        1 -> shift = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shift",
            "selected_shift", reader)
        2 -> errors = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("errors",
            "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the reader would sit on that value
          // when the next hasNext/selectName call runs.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RosterUpdateResponse.UpdateFailureItem(
        date = date ?: throw missingProperty("date", "date", reader),
        shift = shift ?: throw missingProperty("shift", "selected_shift", reader),
        errors = errors ?: throw missingProperty("errors", "errors", reader)
    )
  }

  /**
   * A null item is rejected rather than written as JSON null. Every key is always written, because
   * no field of the item can be null.
   */
  public override fun toJson(writer: JsonWriter, value_: RosterUpdateResponse.UpdateFailureItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("selected_shift")
    stringAdapter.toJson(writer, value_.shift)
    writer.name("errors")
    listOfStringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
