/*
 * Serves two different API calls through one class: a channel message-list fetch and a group
 * channel change-log fetch for a user. The constructor used decides which params object is stored,
 * and every property later branches on that object's runtime type. Two fields carry different
 * meanings depending on the case. For that reason, url, getUserId, body, params and isRetained
 * must all use the same type test to stay in agreement.
 */
package message

import app.binding.adapters.encodeUrl
import app.binding.adapters.putParamIf
import app.binding.adapters.putParamIfNotNull
import channel.GroupChannelChangeLogsParams
import channel.MessageListParams
import chat.channel.MessageTypeFilter
import endpoint.ApiEndpoint
import net.brimeza.SyncMode
import paging.TimestampValue
import paging.TokenOrTimestamp
import paging.TokenValue
import request.ApiRequest

internal class MessageRequest : ApiRequest {
    // Messages URL for message list requests, user id for change-log requests
    private val urlOrUserId: String?
    private val tokenOrTimestamp: TokenOrTimestamp
    /**
     * This holds either MessageListParams or GroupChannelChangeLogsParams, and the when branches
     * below handle only these two.
     */
    private val requestParams: Any
    private val initial: Boolean
    /**
     * Both constructors set this from okHttpType. It is false only for BACK_SYNC.
     */
    private val notBackSync: Boolean
    override val okHttpType: SyncMode
    // SDK source for message list requests, change-log URL for change-log requests
    private val source: Any

    /**
     * Message-list constructor: the cursor must be a TimestampValue. initial defaults to true but
     * callers can override it.
     */
    constructor(
            isOpen: Boolean,
            channelUrl: String,
            idOrTimestamp: TimestampValue,
            messageListParams: MessageListParams,
            source: SdkSource,
            okHttpType: SyncMode = SyncMode.DEFAULT,
            initial: Boolean = true
    ) {
        this.tokenOrTimestamp = idOrTimestamp
        this.requestParams = messageListParams
        this.source = source
        this.initial = initial
        this.okHttpType = okHttpType

        val urlTemplate = when {
            isOpen -> ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl()
            else -> ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl()
        }
        // channelUrl is URL-encoded before it is substituted into the messages template.
        urlOrUserId = String.format(urlTemplate, channelUrl.encodeUrl())
        notBackSync = okHttpType != SyncMode.BACK_SYNC
    }

    /**
     * Change-log constructor: initial is always true, and the cursor may be a token or a
     * timestamp.
     */
    constructor(
            tokenOrTimestamp: TokenOrTimestamp,
            changeLogsParams: GroupChannelChangeLogsParams,
            userId: String?,
            okHttpType: SyncMode
    ) {
        urlOrUserId = userId
        this.tokenOrTimestamp = tokenOrTimestamp
        this.requestParams = changeLogsParams
        this.initial = true
        this.okHttpType = okHttpType

        val urlTemplate = ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl()
        // The change-log URL is formatted once here and stored in source, because url reads it
        // back from there for this case.
        source = String.format(urlTemplate, userId?.encodeUrl())
        notBackSync = okHttpType != SyncMode.BACK_SYNC
    }

    override fun isNotBackSync(): Boolean = notBackSync

    override fun isCacheOnly(): Boolean = false

    override val headers: Map<String, Any>
        get() = emptyMap()

    override val contentType: String?
        get() = null

    override val isAuthenticated: Boolean
        get() = true

    override val body: Map<String, Any>
        get() {
            val params = requestParams
            val map = mutableMapOf<String, Any>()

            when (params) {
                is MessageListParams -> {
                    // Custom types are deduplicated through a set and sender ids through distinct.
                    // For example, senders [a, a, b] become [a, b]. A null or empty list adds
                    // nothing to the body.
                    val customTypesSet = params.customTypeList?.toSet() ?: emptySet()
                    val senderIds = params.senderIdList?.distinct() ?: emptyList()

                    if (customTypesSet.isNotEmpty()) {
                        map["custom_types"] = customTypesSet
                    }

                    if (senderIds.isNotEmpty()) {
                        map["sender_ids"] = senderIds
                    }
                }
                is GroupChannelChangeLogsParams -> { /* No op */ }
            }

            // For change-log params the body stays empty.
            return map
        }

    override val params: Map<String, String>
        get() {
            val params = requestParams
            // Change-log parameters go into an unordered map, message list parameters keep insertion order
            val map: MutableMap<String, String> =
                if (params is GroupChannelChangeLogsParams) HashMap() else LinkedHashMap()

            when (params) {
                is MessageListParams -> {
                    map["is_sdk"] = "true"
                    (tokenOrTimestamp as? TimestampValue)?.also {
                        // Only a timestamp cursor adds message_ts, coerced through Number to Long.
                        map["message_ts"] = (it.value as Number).toLong().toString()
                    }
                    map["prev_limit"] = "${params.previousResultSize}"
                    map["next_limit"] = "${params.nextResultSize}"
                    map["reverse"] = false.toString()
                    // include is true when inclusive results are asked for or when both directions
                    // are requested. For example, prev 10 and next 10 with isInclusive false still
                    // give true, while prev 10 and next 0 give false.
                    map["include"] = "${params.isInclusive || (params.previousResultSize > 0 && params.nextResultSize > 0)}"

                    map.putParamIfNotNull(
                        "message_type",
                        when (params.messageType) {
                            // ALL maps to null, so no message_type filter is sent.
                            MessageTypeFilter.ALL -> null
                            else -> params.messageType.value
                        }
                    )

                    val customTypes = params.customTypeList?.toSet() ?: emptySet()
                    // With no custom types, the wildcard * goes in the query. Otherwise the
                    // concrete set travels in the body built above.
                    if (customTypes.isEmpty()) {
                        map["custom_types"] = "*"
                    }

                    val filtered = params.filterParams
                    if (filtered.includeMetaArray) {
                        map["with_sorted_meta_array"] = "true"
                    }

                    if (filtered.includeReactions) {
                        map["include_reactions_summary"] = "true"
                    }

                    if (filtered.includeThreadInfo) {
                        map["include_thread_info"] = "true"
                    }

                    if (filtered.includeParentMessageInfo) {
                        map["include_parent_message_info"] = "true"
                    }

                    // Poll details and the reply type are always requested, whatever the filter
                    // flags say.
                    map["include_poll_details"] = "true"

                    map["include_reply_type"] = params.replyType.value

                    map.putParamIf("checking_continuous_messages", false.toString()) { false }

                    map.putParamIf("checking_has_next", false.toString()) { false }

                    // This cast holds only because this branch runs for the message-list
                    // constructor, which stores an SdkSource in source.
                    map["sdk_source"] = (source as SdkSource).value
                }
                is GroupChannelChangeLogsParams -> {
                    // A TokenValue sends token, and a TimestampValue sends change_ts coerced to
                    // Long.
                    when (tokenOrTimestamp) {
                        is TokenValue -> {
                            map.putParamIfNotNull("token", tokenOrTimestamp.value)
                        }
                        is TimestampValue -> {
                            map["change_ts"] = (tokenOrTimestamp.value as Number).toLong().toString()
                        }
                    }
                    // These show flags are always set to true. Only the notification and channel
                    // filter values come from params.
                    map["show_member"] = "true"
                    map["show_read_receipt"] = "true"
                    map["show_delivery_receipt"] = "true"
                    map["show_empty"] = true.toString()
                    map["show_frozen"] = true.toString()

                    map["include_chat_notification"] = "${params.includeChatNotification}"

                    map["show_conversation"] = "true"
                    map["desk_channel_filter"] = "${params.deskChannelFilter.value}"
                    map["ai_agent_channel_filter"] = "${params.aiAgentChannelFilter.value}"

                    map.putParamIf("is_explicit_request", "true") { true }
                }
            }

            return map
        }

    /**
     * Change-log requests read the formatted URL from source, and message-list requests read it
     * from urlOrUserId. The String casts depend on this pairing.
     */
    override val url: String
        get() = when (requestParams) {
            is GroupChannelChangeLogsParams -> source as String
            else -> urlOrUserId as String
        }

    /**
     * Only change-log requests expose a user id, because urlOrUserId holds a URL for message-list
     * requests.
     */
    override fun getUserId(): String? = when (requestParams) {
        is GroupChannelChangeLogsParams -> urlOrUserId
        else -> null
    }

    override fun isJson(): Boolean = true

    override fun isInitialRequest(): Boolean = initial

    /**
     * Only change-log requests are retained.
     */
    override fun isRetained(): Boolean = when (requestParams) {
        is GroupChannelChangeLogsParams -> true
        else -> false
    }
}
