/*
 * Holds one shared integer state and notifies weakly referenced navigators when it changes, and
 * separately tracks one running job together with its level. getInstance lazily builds the single
 * instance under a class-wide monitor, wires the executor, list and lock, and then queues a
 * DispatchPairTask of kind 1. dispatchState prunes navigators whose listeners were collected,
 * records the new state, and queues a DispatchTask of kind 0 per navigator, which reads the state
 * back through getState. setLevel and updateSession hold a ProcessingSubject around every change
 * to the current job.
 */
package app.dispatch2

import android.content.Context
import app.jobs.CancellableJob
import app.locks.ProcessingSubject
import app.owner.CancellationSource
import app.priority.CancellationCause
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("UNCHECKED_CAST")
class StateHub {
    @JvmField
    var started = false
    @JvmField
    var state = 0
    @JvmField
    var executor: Any? = null
    @JvmField
    var listeners: Any? = null
    /**
     * getState and dispatchState use this as a monitor, while setLevel and updateSession read and
     * replace it as the current job.
     */
    @JvmField
    var lock: Any? = null

    fun getState(): Int {
        synchronized(lock!!) {
            return state
        }
    }

    fun dispatchState(state: Int) {
        val listeners = this.listeners as CopyOnWriteArrayList<DeliveryOrderNavigator>
        for (indexValue in listeners) {
            // Removing during the loop is allowed because CopyOnWriteArrayList iterates over a
            // snapshot.
            if (indexValue.listenerRef.get() == null) {
                listeners.remove(indexValue)
            }
        }
        synchronized(lock!!) {
            // After the first dispatch, repeating the same state notifies nobody.
            if (started && this.state == state) {
                return
            }
            started = true
            this.state = state
            (this.listeners as CopyOnWriteArrayList<DeliveryOrderNavigator>).iterator()
        }.forEach { listener ->
            listener.executor.execute(DispatchTask(listener, 0))
        }
    }

    suspend fun updateSession(k: CancellableJob) {
        val mutex = listeners as ProcessingSubject
        mutex.lock()
        try {
            // The job is cleared only if it is still the current one; a job that was already
            // replaced leaves its successor in place.
            if (k === lock) {
                lock = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun setLevel(m: Int, k: CancellableJob): Boolean {
        val mutex = listeners as ProcessingSubject
        mutex.lock()
        try {
            var dispatchEventLevel = true

            val snapshot = lock as CancellableJob?

            // a running job keeps its place unless the new level outranks it
            if (snapshot == null || !snapshot.isActive() || (state < m || (state == m && started))) {
                if (snapshot != null) {
                    snapshot.cancel(CancellationCause(executor as CancellationSource))
                    // The old job is cancelled and joined before the swap, so two jobs never run
                    // at once.
                    snapshot.join()
                }
                lock = k
                state = m
            } else {
                dispatchEventLevel = false
            }
            return dispatchEventLevel
        } finally {
            mutex.unlock(null)
        }
    }

    companion object {
        @JvmField
        var instance: StateHub? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): StateHub {
            if (instance == null) {
                val stateHub = StateHub()
                val mainExecutor = AmendmentOption.createExecutor()
                stateHub.executor = mainExecutor
                stateHub.listeners = CopyOnWriteArrayList<DeliveryOrderNavigator>()
                stateHub.lock = Any()
                stateHub.state = 0
                // The instance is stored only after the initial task has been queued, and repeated
                // calls return the cached instance.
                mainExecutor.execute(DispatchPairTask(1, stateHub, context))
                instance = stateHub
            }
            return instance!!
        }
    }
}
