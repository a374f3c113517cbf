package hk.zenrotec.gogovanchat

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit

/**
 * Synchronous queue that keeps the first element it hands out and returns that same
 * element from every later poll or take.
 */
internal class PutOnceTakeForeverQueue<E> : SynchronousQueue<E>() {
    @Volatile
    private var obj: E? = null

    @Synchronized
    override fun poll(): E? {
        // Once an element has been received, it is cached and never removed again. Every later
        // poll returns it immediately without touching the underlying queue.
        return if (obj != null) obj else super.poll()?.let { obj = it; it }
    }

    @Synchronized
    override fun take(): E? = obj ?: super.take().let { obj = it; obj }

    @Synchronized
    override fun poll(timeout: Long, unit: TimeUnit): E? = if (obj != null) obj else super.poll(timeout, unit)?.let { obj = it; it }

    override val size: Int
        get() = super.size
}
