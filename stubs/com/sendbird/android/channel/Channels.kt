// Stands in for the Sendbird Chat SDK's channels (com.sendbird.android.channel), which no registry
// serves. A channel talks to the chat server through SendbirdChat's client: join, metadata, mark
// as read, send text and file messages, load earlier messages.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds each channel from server JSON and sends its operations as REST calls through
 * SendbirdChat.client, so SendbirdChat.init must have run first; results come back on the main
 * thread. PreviousMessageListQuery pages backwards. Each load asks for the messages before the
 * oldest createdAt seen so far, starting from Long.MAX_VALUE, and it stops once a page holds fewer
 * than limit messages.
 */
abstract class BaseChannel(json: JSONObject) {
    val url: String = json.optString("channel_url")
    var name: String = json.optString("name")
        internal set

    protected abstract val channelPath: String

    /**
     * Neither this nor sendFileMessage returns a pending message, as the SDK's do. Here the
     * handler gets the message only after the server answers the REST call.
     */
    fun sendUserMessage(params: UserMessageCreateParams, handler: (UserMessage?, SendbirdException?) -> Unit) {
        val body = JSONObject()
            .put("message_type", "MESG")
            .put("message", params.message)
            .put("data", params.data ?: "")
            .put("custom_type", params.customType ?: "")
            .put("translation_target_languages", JSONArray(params.translationTargetLanguages))
        SendbirdChat.client.request("POST", "$channelPath/${enc(url)}/messages", withUser(body)) { json, e ->
            handler(json?.let { UserMessage(it) }, e)
        }
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: (FileMessage?, SendbirdException?) -> Unit) {
        val file = params.file
        if (file == null) {
            SendbirdChat.client.post { handler(null, SendbirdException("No file to send.", 800110)) }
            return
        }
        val fields = mapOf(
            "message_type" to "FILE",
            "user_id" to (SendbirdChat.currentUser?.userId ?: ""),
            "custom_type" to (params.customType ?: ""),
            "data" to (params.data ?: "")
        )
        SendbirdChat.client.upload("$channelPath/${enc(url)}/messages", fields, file) { json, e ->
            handler(json?.let { FileMessage(it) }, e)
        }
    }

    fun createPreviousMessageListQuery(params: PreviousMessageListQueryParams): PreviousMessageListQuery =
        PreviousMessageListQuery(this, params)

    internal fun loadMessages(before: Long, limit: Int, reverse: Boolean, handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        val path = "$channelPath/${enc(url)}/messages?message_ts=$before&prev_limit=$limit&next_limit=0&reverse=$reverse"
        SendbirdChat.client.request("GET", path, null) { json, e ->
            val array = json?.optJSONArray("messages")
            handler(array?.let { a -> (0 until a.length()).map { BaseMessage.fromJson(a.getJSONObject(it)) } }, e)
        }
    }

    override fun toString(): String = "${javaClass.simpleName}(url=$url, name=$name)"

    protected fun withUser(body: JSONObject): JSONObject =
        body.put("user_id", SendbirdChat.currentUser?.userId ?: "")

    companion object {
        internal fun enc(s: String): String = java.net.URLEncoder.encode(s, "UTF-8")
    }
}

class GroupChannel internal constructor(json: JSONObject) : BaseChannel(json) {
    override val channelPath: String = "group_channels"

    fun join(handler: (SendbirdException?) -> Unit) {
        SendbirdChat.client.request("PUT", "group_channels/${enc(url)}/join", withUser(JSONObject())) { _, e ->
            handler(e)
        }
    }

    fun markAsRead(handler: ((SendbirdException?) -> Unit)?) {
        SendbirdChat.client.request("PUT", "group_channels/${enc(url)}/messages/mark_as_read", withUser(JSONObject())) { _, e ->
            handler?.invoke(e)
        }
    }

    fun createMetaData(metaData: Map<String, String>, handler: (Map<String, String>?, SendbirdException?) -> Unit) {
        val body = JSONObject().put("metadata", JSONObject(metaData))
        SendbirdChat.client.request("POST", "group_channels/${enc(url)}/metadata", body) { json, e ->
            handler(json?.let { j -> j.keys().asSequence().associateWith { j.optString(it) } }, e)
        }
    }

    companion object {
        internal fun fromJson(json: JSONObject): GroupChannel = GroupChannel(json)

        fun getChannel(channelUrl: String, handler: (GroupChannel?, SendbirdException?) -> Unit) {
            SendbirdChat.client.request("GET", "group_channels/${enc(channelUrl)}", null) { json, e ->
                handler(json?.let { GroupChannel(it) }, e)
            }
        }

        fun createChannel(params: GroupChannelCreateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
            val body = JSONObject()
                .put("user_ids", JSONArray(params.userIds))
                .put("is_distinct", params.isDistinct)
                .put("is_public", params.isPublic)
                .put("is_super", params.isSuper)
            params.channelUrl?.let { body.put("channel_url", it) }
            params.name?.let { body.put("name", it) }
            SendbirdChat.client.request("POST", "group_channels", body) { json, e ->
                handler(json?.let { GroupChannel(it) }, e)
            }
        }
    }
}

/** Loads the messages before the oldest one loaded so far, limit at a time. */
class PreviousMessageListQuery internal constructor(
    private val channel: BaseChannel,
    private val params: PreviousMessageListQueryParams
) {
    private var oldest = Long.MAX_VALUE
    var hasNext = true
        private set
    @Volatile
    private var loading = false

    fun load(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        if (loading) {
            SendbirdChat.client.post { handler(null, SendbirdException("Query in progress.", 800170)) }
            return
        }
        if (!hasNext) {
            SendbirdChat.client.post { handler(emptyList(), null) }
            return
        }
        loading = true
        channel.loadMessages(oldest, params.limit, params.reverse) { list, e ->
            loading = false
            if (list != null) {
                if (list.size < params.limit) hasNext = false
                list.minOfOrNull { it.createdAt }?.let { if (it < oldest) oldest = it }
            }
            handler(list, e)
        }
    }
}
