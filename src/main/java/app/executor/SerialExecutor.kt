/*
 * Keeps process-wide executor state in one singleton. It holds an atomic current state that starts
 * at ExecutorState.Empty, a separate pending state that starts null, a concurrent listener map,
 * and a PendingQueue.
 */
package app.executor

import queue.PendingQueue
import threading.NamedThreadFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

object SerialExecutor {
    private val pendingState = AtomicReference<ExecutorState>()

    @JvmField
    val state = AtomicReference<ExecutorState>(ExecutorState.Empty)

    private val listeners = ConcurrentHashMap<Any, Any>()

    /**
     * The underlying executor has one thread, so it runs one task at a time.
     */
    @JvmField
    val executor: PendingQueue = PendingQueue(
        Executors.newSingleThreadExecutor(NamedThreadFactory("sph-a"))
    )
}
