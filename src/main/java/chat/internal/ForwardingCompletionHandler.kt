/*
 * Receives a message result and forwards it through CallbackDispatcher to the wrapped callback,
 * using an ErrorDispatchLambda of kind 0 to deliver it.
 */
package chat.internal

import chat.channel.ViewModelCallback
import chat.channel2.ResultCallback
import com.sendbird.android.exception.SendbirdException
import dispatch.CallbackDispatcher
import message.BaseMessage

class ForwardingCompletionHandler(
    private val original: ViewModelCallback,
) : ResultCallback {
    override fun onResult(channel: BaseMessage?, error: SendbirdException?) {
        CallbackDispatcher.dispatch(ErrorDispatchLambda(channel, error, 0), original)
    }
}
