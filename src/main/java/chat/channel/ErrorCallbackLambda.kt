/*
 * Function objects that hold one SendbirdException and deliver it, when invoked, to either a
 * completion listener or an init-failure handler.
 */
package chat.channel

import chat.channel2.ChannelInitFailedHandler
import chat.channel2.CompletionListener
import com.sendbird.android.exception.SendbirdException

internal class ErrorCallbackLambda(private val error: SendbirdException) : (CompletionListener) -> Unit {
    override fun invoke(p1: CompletionListener) = p1.onResult(error)
}

internal class InitFailedCallbackLambda(private val error: SendbirdException) : (ChannelInitFailedHandler) -> Unit {
    override fun invoke(p1: ChannelInitFailedHandler) = p1.onInitFailed(error)
}
