/*
 * Describes one request for a user's group channels: the URL is formatted once from
 * USERS_USERID_MYGROUPCHANNELS with the URL-encoded userId, getParams flattens the scalar options
 * into string parameters, and getFilters returns the list-valued options separately. Everything is
 * fixed at construction except the public firstPage flag, so getParams can differ between calls.
 * The remaining overrides are constants apart from the sync mode and user id passthroughs.
 */
package app.operator

import api.ApiEndpoint
import chat.channel.AiAgentChannelFilter
import chat.channel.DeskChannelFilter
import chat.channel.SuperChannelFilter
import channel.list.query.ChannelReadFilter
import channel.list.query.ChannelTypeFilter
import channel.list.query.HiddenStateFilter
import channel.list.query.LogicalOperator
import channel.list.query.MemberFilterType
import channel.list.query.MembershipFilter
import channel.list.query.SearchField
import app.binding.adapters.ParamUtils
import app.binding.adapters.UrlEncoder
import net.brimeza.SyncMode
import request.ApiRequest

/**
 * Every option is a private constructor value; firstPage is the only mutable state.
 */
class MyGroupChannelListQuery(
    private val token: String,
    private val limit: Int,
    private val showEmpty: Boolean,
    private val showFrozen: Boolean,
    private val order: String,
    private val metadataOrderKey: String?,
    private val mode: MemberFilterType,
    private val userIds: ArrayList<String>?,
    private val queryType: LogicalOperator,
    private val searchQuery: String?,
    private val searchFields: List<SearchField>?,
    private val customTypeStartsWith: String?,
    private val myMemberStateFilter: MembershipFilter,
    private val channelUrls: List<String>?,
    private val nameContains: String?,
    private val customTypes: List<String>?,
    private val showMetadata: Boolean,
    private val superChannelFilter: SuperChannelFilter,
    private val publicChannelFilter: ChannelTypeFilter,
    private val unreadChannelFilter: ChannelReadFilter,
    private val hiddenChannelFilter: HiddenStateFilter,
    private val metadataKey: String?,
    private val metadataValues: List<String>?,
    private val metadataValueStartsWith: String?,
    private val includeChatNotification: Boolean,
    private val createdBefore: Long?,
    private val createdAfter: Long?,
    private val userId: String?,
    private val okHttpType: SyncMode,
    private val aiAgentChannelFilter: AiAgentChannelFilter,
    private val deskChannelFilter: DeskChannelFilter
) : ApiRequest {

    /**
     * Starts true and is read on every getParams call as the is_explicit_request condition, so
     * changing it between calls changes the params.
     */
    var firstPage: Boolean = true

    // Resolved once at construction time
    private val requestUrl: String = String.format(
        ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        if (this.userId != null) UrlEncoder.encode(this.userId) else null
    )

    override fun getUrl(): String {
        return requestUrl
    }

    /**
     * True for every SyncMode except BACK_SYNC.
     */
    override fun isNotBackSync(): Boolean {
        return this.okHttpType != SyncMode.BACK_SYNC
    }

    override fun isReadOnly(): Boolean {
        return false
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun getBody(): String? {
        return null
    }

    override fun requiresAuth(): Boolean {
        return true
    }

    override fun getOkHttpType(): SyncMode {
        return okHttpType
    }

    override fun getCurrentUserId(): String? {
        return userId
    }

    override fun isQueryable(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun isSafe(): Boolean {
        return true
    }

    /**
     * Insertion-ordered LinkedHashMap of strings; receipts, members, conversation and
     * distinct_mode=all are sent unconditionally, while optional values go through ParamUtils.
     */
    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["token"] = token
        params["limit"] = limit.toString()
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_member"] = "true"
        params["show_empty"] = showEmpty.toString()
        params["show_frozen"] = showFrozen.toString()
        params["show_metadata"] = showMetadata.toString()
        params["include_chat_notification"] = includeChatNotification.toString()
        params["distinct_mode"] = "all"
        params["order"] = order
        // metadata_order_key is considered only when order equals "metadata_value_alphabetical"
        // exactly; with any other order it is never sent.
        if (order == "metadata_value_alphabetical") {
            ParamUtils.putNullable(params, "metadata_order_key", metadataOrderKey)
        }
        ParamUtils.putNullable(params, "custom_type_startswith", customTypeStartsWith)
        params["member_state_filter"] = myMemberStateFilter.value
        ParamUtils.putNullable(params, "name_contains", nameContains)
        // query_type goes out only for MEMBERS_ID_INCLUDE_IN; the when must stay exhaustive, so a
        // new LogicalOperator constant breaks compilation here.
        if (mode == MemberFilterType.MEMBERS_ID_INCLUDE_IN) {
            params["query_type"] = when (queryType) {
                LogicalOperator.AND -> "AND"
                LogicalOperator.OR -> "OR"
            }
        }
        ParamUtils.putNullable(params, "search_query", searchQuery)
        // Field names are added in fixed order regardless of input order, and duplicates collapse,
        // e.g. [MEMBER_NICKNAME, CHANNEL_NAME, CHANNEL_NAME] gives "channel_name,member_nickname";
        // for an empty list the condition lambda is false.
        if (searchFields != null) {
            val fieldList = mutableListOf<String?>()
            if (searchFields.contains(SearchField.CHANNEL_NAME)) {
                fieldList.add("channel_name")
            }
            if (searchFields.contains(SearchField.MEMBER_NICKNAME)) {
                fieldList.add("member_nickname")
            }

            ParamUtils.putFormatted(
                params,
                "search_fields",
                fieldList.joinToString(","),
                { fieldList.isNotEmpty() }
            )
        }
        // These four filters go through putNullable, while the AI agent and desk filters below are
        // stored directly.
        ParamUtils.putNullable(params, "super_mode", superChannelFilter.value)
        ParamUtils.putNullable(params, "public_mode", publicChannelFilter.value)
        ParamUtils.putNullable(params, "unread_filter", unreadChannelFilter.value)
        ParamUtils.putNullable(params, "hidden_mode", hiddenChannelFilter.value)
        params["ai_agent_channel_filter"] = aiAgentChannelFilter.value
        params["desk_channel_filter"] = deskChannelFilter.value
        params["show_conversation"] = "true"
        ParamUtils.putNullable(params, "metadata_key", metadataKey)

        // Needs both a metadataKey and a non-empty prefix; the contract of isNullOrEmpty
        // smart-casts the prefix to String for the put.
        if (metadataKey != null && !metadataValueStartsWith.isNullOrEmpty()) {
            params["metadata_value_startswith"] = metadataValueStartsWith
        }

        ParamUtils.putFormatted(
            params,
            "is_explicit_request",
            "true",
            { firstPage }
        )
        // Both timestamps are written as decimal strings, e.g. 1000L becomes "1000"; a missing
        // bound is handed over as null.
        ParamUtils.putNullable(
            params,
            "created_before",
            if (this.createdBefore != null) this.createdBefore.toString() else null
        )
        ParamUtils.putNullable(
            params,
            "created_after",
            if (this.createdAfter != null) this.createdAfter.toString() else null
        )

        // include_left_channel is always the string "false".
        ParamUtils.putNullable(params, "include_left_channel", java.lang.Boolean.FALSE.toString())

        return params
    }

    /**
     * Each list filter is added only when non-null and non-empty, so an empty userIds list with a
     * non-ALL mode adds nothing; the member filter's key is mode.value, so it changes with the
     * chosen MemberFilterType.
     */
    override fun getFilters(): Map<String, Collection<*>> {
        val filters = LinkedHashMap<String, Collection<*>>()
        if (mode != MemberFilterType.ALL) {
            if (userIds != null && userIds.isNotEmpty()) {
                filters[mode.value] = userIds
            }
        }

        if (channelUrls != null && channelUrls.isNotEmpty()) {
            filters["channel_urls"] = channelUrls
        }
        if (customTypes != null && customTypes.isNotEmpty()) {
            filters["custom_types"] = customTypes
        }

        // metadata_values is kept only alongside a metadataKey; values without a key are dropped.
        if (this.metadataKey != null && !metadataValues.isNullOrEmpty()
        ) {
            filters["metadata_values"] = this.metadataValues
        }

        return filters
    }
}
