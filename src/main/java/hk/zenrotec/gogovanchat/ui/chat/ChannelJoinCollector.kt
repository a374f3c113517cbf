/*
 * Reacts to each emitted list of channel names by joining the fragment's chat channel, or by
 * logging the order id when no channels came back.
 */
package hk.zenrotec.gogovanchat.ui.chat

import hk.zenrotec.gogovanchat.ChatInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChannelJoinCollector(
    private val fragment: ChatFragment,
    private val adapter: ChatAdapter
) : FlowCollector<List<String>> {
    override suspend fun emit(channels: List<String>) {
        // Runs on the main thread so the fragment and adapter are used there; the list's contents
        // only appear in the log, never in the join call.
        withContext(Dispatchers.Main) {
            if (channels.isNotEmpty()) {
                fragment.joinChannel(
                    adapter,
                    fragment.params.view.title,
                    {
                        ChatInterface.logger?.v("Joined channel $channels by start")
                    }
                )
            } else {
                ChatInterface.logger?.v("No channels retrieved for orderId ${fragment.params.orderId}")
            }
        }
    }
}
