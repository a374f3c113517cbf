/*
 * Holds the settings of a group channel list request, copying the page limit, include flags, sort
 * order and filters from the ChannelListParams given at construction. Only token and hasNext are
 * vars; every other field is fixed once the object is built. toString renders the whole state as a
 * single line, for example for logging.
 */
package channel.list.query

import app.core4.DependencyHolder
import channel.ChannelListParams
import channel.sync.ChannelSyncManager

class GroupChannelListQuery(
    context: DependencyHolder,
    channelManager: ChannelSyncManager,
    val params: ChannelListParams,
) {
    /**
     * Starts as an empty string alongside hasNext = true; these two are the only fields whose
     * values can change after construction.
     */
    var token: String = ""
    var hasNext: Boolean = true
    val limit: Int = params.limit
    val includeEmpty: Boolean = params.includeEmpty
    val includeFrozen: Boolean = params.includeFrozen
    val includeMetadata: Boolean = params.includeMetadata
    val includeHidden: Boolean = params.includeHidden
    /**
     * These, like the search, metadata, nickname and user id fields below, are set to null here
     * rather than read from params.
     */
    val timestampFrom: Long? = null
    val timestampTo: Long? = null
    val order: ChannelSortType = params.order
    val metaDataOrderKeyFilter = params.metaDataOrderKeyFilter
    val userIdsIncludeQueryType = params.userIdsIncludeQueryType
    val searchQuery: String? = null
    val searchFields: List<String>? = null
    val customTypeStartsWithFilter = params.customTypeStartsWithFilter
    val channelUrlsFilter = params.channelUrlsFilter
    val channelNameContainsFilter = params.channelNameContainsFilter
    val customTypesFilter = params.customTypesFilter
    val superChannelFilter = params.superChannelFilter
    val publicChannelFilter = params.publicChannelFilter
    val unreadChannelFilter = params.unreadChannelFilter
    val hiddenChannelFilter = params.hiddenChannelFilter
    val myMemberStateFilter = params.myMemberStateFilter
    val aiAgentChannelFilter = params.aiAgentChannelFilter
    val deskChannelFilter = params.deskChannelFilter

    val metaDataKey: String? = null
    val metaDataValues: List<String>? = null
    val metaDataValueStartsWith: String? = null

    val nicknameContainsFilter: String? = null
    val userIdsIncludeFilter: List<String>? = null
    val userIdsExactFilter: List<String>? = null

    /**
     * Fields are written in a fixed order by plain concatenation. Lists printed with
     * ?.joinToString() lose their brackets, so a channelUrlsFilter of ["a", "b"] shows as "a, b",
     * and a null list shows as "null". The last two user id lists are interpolated directly and
     * keep their brackets, as in "[a, b]". userIdsIncludeQueryType is printed under the label
     * userIdsIncludeFilterQueryType.
     */
    override fun toString(): String {
        return "GroupChannelListQuery(" +
            "token='$token', " +
            "hasNext=$hasNext, " +
            "limit=$limit, " +
            "includeEmpty=$includeEmpty, " +
            "includeFrozen=$includeFrozen, " +
            "includeMetadata=$includeMetadata, " +
            "order=$order, " +
            "metaDataOrderKeyFilter=$metaDataOrderKeyFilter, " +
            "userIdsIncludeFilterQueryType=$userIdsIncludeQueryType, " +
            "searchQuery=$searchQuery, " +
            "searchFields=${searchFields?.joinToString()}, " +
            "customTypeStartsWithFilter=$customTypeStartsWithFilter, " +
            "channelUrlsFilter=${channelUrlsFilter?.joinToString()}, " +
            "channelNameContainsFilter=$channelNameContainsFilter, " +
            "customTypesFilter=${customTypesFilter?.joinToString()}, " +
            "superChannelFilter=$superChannelFilter, " +
            "publicChannelFilter=$publicChannelFilter, " +
            "unreadChannelFilter=$unreadChannelFilter, " +
            "hiddenChannelFilter=$hiddenChannelFilter, " +
            "myMemberStateFilter=$myMemberStateFilter, " +
            "metaDataKey=$metaDataKey, " +
            "metaDataValues=${metaDataValues?.joinToString()}, " +
            "metaDataValueStartsWith=$metaDataValueStartsWith, " +
            "nicknameContainsFilter=$nicknameContainsFilter, " +
            "userIdsIncludeFilter=$userIdsIncludeFilter, " +
            "userIdsExactFilter=$userIdsExactFilter)"
    }
}
