/*
 * Starts location work through WorkManager, chosen by kind: 0 enqueues the foreground worker, 1
 * only emits true on both worker event streams, and any other kind enqueues the background worker.
 * Both enqueue paths are gated by the shared isStartingWorker flag on LocationWorkerState, which
 * LocationWorkerCallback with kind 0 resets. After enqueueing, the matching disposable on the
 * state is disposed.
 */
package app.core3

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.log2.Logger2
import hk.zenrotec.gogodriver.location.BackgroundLocationWorker
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker
import location.LocationWorkerState
import java.util.concurrent.TimeUnit

internal class LocationWorkerStarter(
    private val state: LocationWorkerState,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // compareAndSet claims the flag atomically; while any start holds it, foreground
                // or background, this call does nothing.
                if (state.isStartingWorker.compareAndSet(false, true)) {
                    val logger = Logger2.instance
                    if (logger == null) {
                        // Without a logger, strict mode throws before anything is enqueued.
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.info("LocationWorker", "starting FGLocationWorker")
                    }
                    val request = OneTimeWorkRequest.Builder(ForegroundLocationWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                        .build()
                    val workManager: WorkManager = WorkManager.getInstance(state.application)
                    // KEEP leaves unfinished work under this unique name in place and drops the
                    // new request.
                    workManager.beginUniqueWork("FGLocationWorker", ExistingWorkPolicy.KEEP, request).enqueue()
                    state.foregroundWorkerDisposable?.dispose()
                }
            }
            1 -> {
                state.foregroundWorkerEvents.onNext(true)
                state.backgroundWorkerEvents.onNext(true)
            }
            else -> {
                if (state.isStartingWorker.compareAndSet(false, true)) {
                    val logger = Logger2.instance
                    if (logger == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.info("LocationWorker", "starting BGLocationWorker")
                    }
                    val request = OneTimeWorkRequest.Builder(BackgroundLocationWorker::class.java).build()
                    val workManager: WorkManager = WorkManager.getInstance(state.application)
                    workManager.beginUniqueWork("BGLocationWorker", ExistingWorkPolicy.KEEP, request).enqueue()
                    state.backgroundWorkerDisposable?.dispose()
                }
            }
        }
    }
}
