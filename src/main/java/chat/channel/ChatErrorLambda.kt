/*
 * Function objects that carry a failed ApiResult and, when invoked, pass its exception to a
 * completion listener, to ChatViewModel.dispatchResult with no value, or to a dispatcher with a
 * null result.
 */
package chat.channel

import api.result.ApiFailure
import api.result.ApiResult
import chat.channel2.CompletionListener
import hk.zenrotec.gogovanchat.ui.chat.ChatResultDispatcher
import hk.zenrotec.gogovanchat.ui.chat.ChatViewModel
import hk.zenrotec.gogovanchat.ui.chat.LoggerHolder

internal class ChatErrorLambda(private val source: ApiResult) : (CompletionListener) -> Unit {
    /**
     * The cast to ApiFailure runs only at invoke time, so a non-failure source is not caught at
     * construction but throws ClassCastException when invoked.
     */
    override fun invoke(it: CompletionListener) = it.onResult((source as ApiFailure).exception)
}

internal class ChatErrorResultLambda(private val source: ApiResult) : (LoggerHolder) -> Unit {
    override fun invoke(it: LoggerHolder) {
        val exception = (source as ApiFailure).exception
        ChatViewModel.dispatchResult(it.callback, null, exception)
    }
}

internal class ChatErrorDispatchLambda(private val source: ApiResult) : (ChatResultDispatcher) -> Unit {
    override fun invoke(it: ChatResultDispatcher) {
        it.dispatch(null, (source as ApiFailure).exception)
    }
}
