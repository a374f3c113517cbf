/*
 * Stores the reported exception, possibly null, in a shared reference before counting down the
 * latch, so a thread awaiting the latch finds the value already set.
 */
package chat.channel

import chat.channel2.CompletionListener
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ExceptionLatchCallback(
    private val exception: Ref.ObjectRef<SendbirdException?>,
    private val lock: CountDownLatch
) : CompletionListener {
    override fun onResult(e: SendbirdException?) {
        exception.element = e
        lock.countDown()
    }
}
