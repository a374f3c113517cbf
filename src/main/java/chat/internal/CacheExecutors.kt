/*
 * Holds a five-minute cache timeout and one shared single-threaded scheduler, so its scheduled
 * tasks run one at a time.
 */
package chat.internal

import threads.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object CacheExecutors {
    val CACHE_TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("vc"))
}
