package location

import android.app.Application
import androidx.work.WorkManager
import app.core3.LocationWorkerStarter
import hk.zenrotec.gogodriver.location.LocationWorker
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the location workers of the application: starting and stopping them is handed to one
 * executor so the requests run in order. Once disposed the workers are stopped and the state
 * cannot start them again.
 */
class LocationWorkerState(val application: Application) : Disposable {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Guards against two starters enqueueing a worker at the same time. */
    val isStartingWorker = AtomicBoolean(false)

    val foregroundWorkerEvents: PublishSubject<Boolean> = PublishSubject.create()
    val backgroundWorkerEvents: PublishSubject<Boolean> = PublishSubject.create()

    var foregroundWorkerDisposable: Disposable? = null
    var backgroundWorkerDisposable: Disposable? = null

    /** The location workers now running: each adds itself in createWork and removes itself in onStopped. */
    val runningLocationWorkers: MutableSet<LocationWorker> = ConcurrentHashMap.newKeySet()

    private val disposed = AtomicBoolean(false)

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            executor.execute { stopAllWorkers() }
            executor.shutdown()
        }
    }

    /** Runs [block] on the executor. */
    fun start(block: () -> Unit) {
        executor.execute(block)
    }

    /** Enqueues the foreground location worker. */
    fun startWorker() {
        LocationWorkerStarter(this, 0).invoke()
    }

    /** Cancels both location workers and lets a starter enqueue again. */
    fun stopAllWorkers() {
        val workManager = WorkManager.getInstance(application)
        workManager.cancelUniqueWork("FGLocationWorker")
        workManager.cancelUniqueWork("BGLocationWorker")
        foregroundWorkerDisposable?.dispose()
        backgroundWorkerDisposable?.dispose()
        isStartingWorker.set(false)
    }

    /** Stops the workers on the executor, then runs [onStopped] there. */
    fun stop(onStopped: (() -> Unit)?) {
        executor.execute {
            stopAllWorkers()
            onStopped?.invoke()
        }
    }
}
