/*
 * Stores a channel message and an exception as one pair in a shared reference, then releases a
 * latch so a waiting thread can read it; callers invoke setResult directly.
 */
package chat.channel

import chat.message.ChannelMessage
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PairResultHandler(
    private val result: Ref.ObjectRef<Pair<ChannelMessage?, SendbirdException?>?>,
    private val lock: CountDownLatch
) {

    fun setResult(message: ChannelMessage?, e: SendbirdException?) {
        result.element = message to e
        lock.countDown()
    }
}
