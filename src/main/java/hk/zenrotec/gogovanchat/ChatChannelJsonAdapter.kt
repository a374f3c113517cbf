/*
 * Reads and writes ChatChannel JSON by hand: names are matched against a fixed option list,
 * unknown keys are skipped, and the three fields are checked once the object ends. An explicit
 * null in any field throws, while an absent key throws only for channel_url and name.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of ChatChannel, in the form of the generated adapters beside it. A missing
 * unread_message_count reads as 0.
 */
class ChatChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatChannel>() {
    /**
     * The order here fixes the indexes selectName returns (0 channel_url, 1 name, 2
     * unread_message_count), which the when branches below depend on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channel_url", "name", "unread_message_count")

    /**
     * One String adapter serves both channel_url and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unreadMessageCount")

    override fun toString(): String = "GeneratedJsonAdapter(ChatChannel)"

    override fun fromJson(reader: JsonReader): ChatChannel {
        var channelUrl: String? = null
        var name: String? = null
        var unreadMessageCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the options gives -1, and both its name and its value are skipped, so
            // {"channel_url":"u","name":"n","extra":1} yields ChatChannel("u", "n", 0).
            when (reader.selectName(options)) {
                0 -> channelUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelUrl", "channel_url", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> unreadMessageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unreadMessageCount", "unread_message_count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing channel_url or name throws here, after the whole object has been read.
        return ChatChannel(
            channelUrl = channelUrl ?: throw Util.missingProperty("channelUrl", "channel_url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            unreadMessageCount = unreadMessageCount ?: 0
        )
    }

    /**
     * Writing always emits all three keys, including an unread count of 0.
     */
    override fun toJson(writer: JsonWriter, value_: ChatChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_url")
        stringAdapter.toJson(writer, value_.channelUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("unread_message_count")
        intAdapter.toJson(writer, value_.unreadMessageCount)
        writer.endObject()
    }
}
