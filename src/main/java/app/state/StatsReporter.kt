/*
 * Bundles a report mode, a collection listener, a flush callback and an enabled switch with a
 * single-threaded scheduler for its work.
 */
package app.state

import app.concurrent.TaskScheduler
import app.stats.ReportMode
import app.threading.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class StatsReporter(
    val statConfigType: ReportMode,
    val repository: CollectionListener,
    val onStatFlushed: Function1<*, *>,
    val enabled: Boolean,
) {
    // Single worker thread whose threads are named with the "sc-sw" prefix.
    val executor: TaskScheduler = run {
        val service = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("sc-sw"))
        TaskScheduler(service)
    }
    /**
     * Starts false.
     */
    val flushing = AtomicBoolean(false)
}
