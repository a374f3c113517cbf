/*
 * Serializes UpdateRosterBody as a JSON object with one member, "datas", holding an array. The
 * list type is built as a parameterized List of ScheduleUpdateItem so that Moshi supplies an
 * element-aware adapter, which handles the array in both directions. Reading skips unknown members
 * and fails if "datas" is null or absent.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateRosterBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateRosterBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datas")

  private val listOfScheduleUpdateItemAdapter: JsonAdapter<List<ScheduleUpdateItem>> =
      moshi.adapter<List<ScheduleUpdateItem>>(Types.newParameterizedType(List::class.java,
      ScheduleUpdateItem::class.java), emptySet(), "updates")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UpdateRosterBody").append(')') }

  override fun fromJson(reader: JsonReader): UpdateRosterBody {
    var updates: List<ScheduleUpdateItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updates = listOfScheduleUpdateItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updates", "datas", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"other":1} has no "datas", so it reaches here with updates still null and
    // throws a missing-property error; an empty array gives an empty list instead.
    return UpdateRosterBody(
      updates = updates ?: throw Util.missingProperty("updates", "datas", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateRosterBody?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("datas")
    listOfScheduleUpdateItemAdapter.toJson(writer, value_.updates)
    writer.endObject()
  }
}
