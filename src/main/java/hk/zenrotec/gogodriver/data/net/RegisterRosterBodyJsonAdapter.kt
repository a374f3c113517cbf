/*
 * Maps RegisterRosterBody to a JSON object whose single key datas holds the schedules list. Each
 * item is read and written by a list adapter that Moshi supplies for ScheduleRegisterItem.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RegisterRosterBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRosterBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datas")

  /**
   * The List type is built with ScheduleRegisterItem as its element type so that Moshi can return
   * a list adapter for it.
   */
  private val listOfScheduleRegisterItemAdapter: JsonAdapter<List<ScheduleRegisterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleRegisterItem::class.java),
      emptySet(), "schedules")

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("RegisterRosterBody").append(')') }

  override fun fromJson(reader: JsonReader): RegisterRosterBody {
    var schedules: List<ScheduleRegisterItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If datas is null, this throws at once; an empty array gives an empty list and is
        // accepted.
        0 -> schedules = listOfScheduleRegisterItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("schedules", "datas", reader)
        -1 -> {
          // Any other key, including the property name schedules, is unknown here, so its name and
          // value are both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterRosterBody(
        schedules = schedules ?: throw Util.missingProperty("schedules", "datas", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterRosterBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written as datas, never as schedules, to match the read side.
    writer.name("datas")
    listOfScheduleRegisterItemAdapter.toJson(writer, value_.schedules)
    writer.endObject()
  }
}
