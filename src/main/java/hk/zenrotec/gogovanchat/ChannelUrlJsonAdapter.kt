/*
 * Converts ChannelUrl to and from a JSON object whose only key of interest is "channel_url", using
 * Moshi's string adapter for the value. Reading walks the object's names, keeps the matching one
 * and skips all others, then fails if the key never appeared. Writing refuses a null value and
 * emits exactly one name and value.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelUrl>() {
    /**
     * selectName returns 0 for "channel_url" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "channelUrl")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ChannelUrl)") }

    override fun fromJson(reader: JsonReader): ChannelUrl {
        var channelUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws instead of being stored; if the key repeats, the last
                // value wins.
                0 -> channelUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelUrl", "channel_url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object had no "channel_url" at all, e.g. {} or {"other":1}.
        if (channelUrl == null) {
            throw Util.missingProperty("channelUrl", "channel_url", reader)
        }
        return ChannelUrl(
            channelUrl = channelUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_url")
        this.stringAdapter.toJson(writer, value_.channelUrl)
        writer.endObject()
    }
}
