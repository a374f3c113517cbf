/*
 * Converts CancelRosterBody to and from a JSON object whose only known key is datas, holding a
 * list of ScheduleCancelItem. Each list element goes to whatever adapter Moshi supplies for that
 * element type, through the parameterized list adapter. Any other key is skipped together with its
 * value.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CancelRosterBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelRosterBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datas")

  /**
   * Requested as the parameterized type List<ScheduleCancelItem>, so Moshi resolves an element
   * adapter instead of treating the list as raw.
   */
  private val listOfScheduleCancelItemAdapter: JsonAdapter<List<ScheduleCancelItem>> =
      moshi.adapter<List<ScheduleCancelItem>>(Types.newParameterizedType(List::class.java,
      ScheduleCancelItem::class.java), emptySet(), "cancellations")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CancelRosterBody").append(')') }

  override fun fromJson(reader: JsonReader): CancelRosterBody {
    var cancellations: List<ScheduleCancelItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cancellations = listOfScheduleCancelItemAdapter.fromJson(reader) ?:
            throw unexpectedNull("cancellations", "datas", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list. Only an absent or null datas fails: {}
    // throws missingProperty and {"datas":null} throws unexpectedNull.
    return CancelRosterBody(
        cancellations = cancellations ?: throw missingProperty("cancellations", "datas", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CancelRosterBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datas")
    listOfScheduleCancelItemAdapter.toJson(writer, value.cancellations)
    writer.endObject()
  }
}
