/*
 * Answers a message-list dispatcher at once with a fixed outcome chosen by kind. Kind 0 reports a
 * query-in-progress error with no list, and any other kind reports an empty list with no error.
 */
package app.chat.callbacks

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import hk.zenrotec.gogovanchat.ui.chat.ChatResultDispatcher

class QueryCallbackAdapter(private val kind: Int) :
    Function1<ChatResultDispatcher<List<BaseMessage>>, Unit> {
    override fun invoke(messageListDispatcher: ChatResultDispatcher<List<BaseMessage>>) {
        when (kind) {
            0 -> messageListDispatcher.onResult(
                null,
                SendbirdException("Query in progress.", 800170)
            )

            else -> messageListDispatcher.onResult(
                emptyList(),
                null
            )
        }
    }

    companion object {
        /**
         * Kind 1 falls into the else branch, so CLEAR_QUERY yields an empty list rather than an
         * error.
         */
        val QUERY_IN_PROGRESS: QueryCallbackAdapter = QueryCallbackAdapter(0)
        val CLEAR_QUERY: QueryCallbackAdapter = QueryCallbackAdapter(1)
    }
}
