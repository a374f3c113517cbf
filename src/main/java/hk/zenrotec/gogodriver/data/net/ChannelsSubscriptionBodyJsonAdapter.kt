/*
 * Converts ChannelsSubscriptionBody to and from a JSON object with one known key, channel_ids,
 * which holds a string array. Reading matches keys against options, keeps the last channel_ids
 * list if the key repeats, skips every other key with its value, and builds the body only after
 * the object closes.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ChannelsSubscriptionBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelsSubscriptionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel_ids")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "channelIds")

  /**
   * The capacity 46 is 21 + 24 + 1, the exact length of the three appended pieces.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChannelsSubscriptionBody").append(')') }

  public override fun fromJson(reader: JsonReader): ChannelsSubscriptionBody {
    reader.beginObject()
    var channelIds_: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // channel_ids
          channelIds_ = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("channelIds", "channel_ids", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, while an explicit JSON null has already failed inside the loop; an
    // empty array is accepted as an empty list.
    return ChannelsSubscriptionBody(
        channelIds = channelIds_ ?: throw missingProperty("channelIds", "channel_ids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChannelsSubscriptionBody?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_ids")
    listOfStringAdapter.toJson(writer, value_.channelIds)
    writer.endObject()
  }
}
