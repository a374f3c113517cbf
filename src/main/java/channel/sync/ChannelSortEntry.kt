/*
 * Bundles a channel with its sort order, optional baseline values and list paging state. It also
 * carries a membership policy, defaulting to DefaultChannelBelongsTo, and a containsChannel
 * callback.
 */
package channel.sync

import channel.GroupChannel
import app.compose.DispatchingLambda
import channel.list.query.ChannelSortType

data class ChannelSortEntry(
    val order: ChannelSortType,
    val channel: GroupChannel,
    val baseValue: ChannelSortBaseValue?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: DefaultChannelBelongsTo = DefaultChannelBelongsTo,
    val containsChannel: DispatchingLambda
) {
    /**
     * Prints the channel only as url and name, not its whole toString.
     */
    override fun toString(): String =
        "GroupChannelSortData(order=$order, channel=${channel.url} / ${channel.name}, baseValue=$baseValue, hasMore=$hasMore, listEmpty=$listEmpty, channelBelongsTo=$channelBelongsTo, containsChannel=$containsChannel)"
}
