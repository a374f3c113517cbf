/*
 * Listener that records a message and an exception as one pair in a shared reference, then counts
 * down a latch so a blocked caller can read both after waiting.
 */
package chat.channel

import chat.channel2.PairResultListener
import chat.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PairResultCallback(
    private val result: Ref.ObjectRef<Pair<BaseMessage?, SendbirdException?>?>,
    private val lock: CountDownLatch
) : PairResultListener {

    override fun onResult(message: BaseMessage?, e: SendbirdException?) {
        result.element = message to e
        lock.countDown()
    }
}
