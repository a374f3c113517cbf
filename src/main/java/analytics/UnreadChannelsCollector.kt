package analytics

import hk.zenrotec.gogovanchat.ChatInterface
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The landing screen's source of unread chats (app.landing.ChatMessageCollector builds
 * `flow(UnreadChannelsCollector(connector))`): emits the names of the chat channels that have
 * unread messages. With the chat feature off there are none, and an empty list is emitted.
 */
class UnreadChannelsCollector(
    private val connector: OneTimeInitializer
) : suspend (FlowCollector<List<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<String>>) {
        if (connector.chatEnabled) {
            collector.emitAll(ChatInterface.getUnreadChannels())
        } else {
            collector.emit(emptyList())
        }
    }
}
