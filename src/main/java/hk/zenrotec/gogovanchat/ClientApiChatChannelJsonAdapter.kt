/*
 * Converts ClientApiChatChannel to and from JSON objects with keys status and data, handing each
 * value to an adapter obtained from the supplied Moshi instance. Reading accepts the two keys in
 * any order, skips unknown keys, and fails if either value is null or absent; writing always emits
 * both keys.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
public class ClientApiChatChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientApiChatChannel>() {
  /**
   * The key order here fixes the indices selectName returns: 0 for status and 1 for data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfChatChannelAdapter: JsonAdapter<List<ChatChannel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ChatChannel::class.java), emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ClientApiChatChannel").append(')') }

  public override fun fromJson(reader: JsonReader): ClientApiChatChannel {
    var status: String? = null
    var `data_`: List<ChatChannel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value, and an explicit JSON null throws at once
      // instead of waiting for the missing-property check.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> `data_` = listOfChatChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are reported only after the whole object has been consumed, so an object with
    // status but no data fails here.
    return ClientApiChatChannel(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientApiChatChannel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfChatChannelAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
