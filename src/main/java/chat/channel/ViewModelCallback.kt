/*
 * Result listeners for file-message sends: one forwards to ChatViewModel.handleFileSendResult, and
 * the other stores the result pair and releases a latch.
 */
package chat.channel

import chat.channel2.ResultListener
import chat.message.FileMessage
import com.sendbird.android.exception.SendbirdException
import hk.zenrotec.gogovanchat.ui.chat.ChatViewModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ViewModelCallback<T, TResult>(val next: T, val err: TResult) : ResultListener {
    /**
     * The generic types are not checked at construction; next and err must be one-argument
     * functions matching these casts.
     */
    override fun onResult(result: FileMessage?, e1: SendbirdException?) =
        ChatViewModel.handleFileSendResult(next as ((Boolean) -> Unit), err as ((Throwable?) -> Unit), result, e1)
}


internal class FileMessageSendedCallback<T>(private val result: T, val lock: CountDownLatch) : ResultListener {
    /**
     * The parameter shadows the field: this.result is the shared reference, while result is the
     * received message.
     */
    override fun onResult(result: FileMessage?, e1: SendbirdException?) {
        (this.result as Ref.ObjectRef<Pair<FileMessage?, SendbirdException?>?>).element = result to e1
        lock.countDown()
    }
}
