package androidx.lifecycle

import android.util.Log
import android.widget.ImageView
import hk.zenrotec.gogodriver.location.BackgroundLocationWorker
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker
import hk.zenrotec.gogodriver.location.LocationWorker
import hk.zenrotec.gogodriver.webview.WebViewFragment
import hk.zenrotec.gogovanchat.ChatButtonView
import androidx.work.WorkManager
import app.log2.Logger2
import app.core3.LocationWorkerStarter
import app.core3.TaggedLambda
import location.LocationWorkerState

/**
 * Runs one of several unrelated tasks, selected by [kind], on [target] with [argument].
 */
class i_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        val kind = kind
        if (kind == 8) {
            // Blocks the calling thread, polling every 100 ms, until isStartingWorker is false, so this must
            // not run on a thread that is needed to clear isStartingWorker.
            val locationWorkerState = target as LocationWorkerState
            val callback = argument as (() -> Unit)?
            while ((locationWorkerState.isStartingWorker).get()) {
                Thread.sleep(100)
            }
            synchronized(locationWorkerState.runningLocationWorkers) {
                val backgroundWorkers =
                    locationWorkerState.runningLocationWorkers.filterIsInstance<BackgroundLocationWorker>()
                val info: String
                // With no background workers the callback runs at once, before logging. In strict
                // mode a missing logger then throws, but only after the callback has run.
                if (backgroundWorkers.isEmpty()) {
                    callback?.invoke()
                    val logger = Logger2.instance
                    if (logger != null) {
                        info = "No Background worker found.";
                        logger.v(
                            "LocationWorker",
                            info
                        )
                    } else if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }

                    return
                }
                for (worker in locationWorkerState.runningLocationWorkers) {
                    if (worker is BackgroundLocationWorker) {
                        worker.readySubject.onNext(Unit)
                    }
                }
                WorkManager.getInstance(locationWorkerState.application)
                    .cancelAllWorkByTag("BGLocationWorker")
                // When workers exist, the callback is not invoked here. It is handed to the
                // subscription on backgroundStopped instead.
                locationWorkerState.backgroundWorkerDisposable = locationWorkerState.backgroundWorkerEvents.subscribe(
                    com.google.firebase.messaging.DispatchingCallback(
                        TaggedLambda(
                            callback,
                            2
                        ), 9
                    )
                )
                val logger2 = Logger2.instance
                // A missing logger throws only in strict mode. Otherwise the message is silently
                // dropped.
                if (logger2 == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                    return
                }
                info = "All Background worker stopped.";
                logger2.v(
                    "LocationWorker",
                    info
                )
                return
            }
        }

        if (kind == 9) {
            val locationWorkerState = target as LocationWorkerState
            val starter = argument as LocationWorkerStarter
            // This mirrors kind 8 for foreground workers. The starter runs at once when none
            // exist, and otherwise runs through the foregroundStopped subscription.
            while ((locationWorkerState.isStartingWorker).get()) {
                Thread.sleep(100)
            }
            synchronized(locationWorkerState.runningLocationWorkers) {
                val foregroundWorkers =
                    locationWorkerState.runningLocationWorkers.filterIsInstance<ForegroundLocationWorker>()
                val info: String
                if (foregroundWorkers.isEmpty()) {
                    starter.invoke()
                    val logger = Logger2.instance
                    if (logger != null) {
                        info = "No Foreground worker found.";
                        logger.v(
                            "LocationWorker",
                            info
                        )
                    } else if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }

                    return
                }
                for (worker in locationWorkerState.runningLocationWorkers) {
                    if (worker is ForegroundLocationWorker) {
                        worker.readySubject.onNext(Unit)
                    }
                }
                WorkManager.getInstance(locationWorkerState.application)
                    .cancelAllWorkByTag("FGLocationWorker")
                locationWorkerState.foregroundWorkerDisposable = locationWorkerState.foregroundWorkerEvents.subscribe(
                    com.google.firebase.messaging.DispatchingCallback(
                        TaggedLambda(
                            starter,
                            2
                        ), 8
                    )
                )
                val logger2 = Logger2.instance
                if (logger2 == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                    return
                }
                info = "All Foreground worker stopped.";
                logger2.v(
                    "LocationWorker",
                    info
                )
                return
            }
        }

        if (kind == 13) {
            ChatButtonView.applyUnreadIcon(
                target as ImageView, argument as ChatButtonView
            )
            return
        }

        if (kind == 19) {
            WebViewFragment.deliverFilesWhenReady(
                target as WebViewFragment,
                argument as Array<android.net.Uri>?
            )
            return
        }

        if (kind == 28) {
            val function = this.target as Function1<Any?, Any?>
            function.invoke(this.argument);
            return
        }
    }

    /**
     * Kind 28 invokes the function with c as its only argument and discards the result.
     */
    constructor(function: Function1<*, *>, c: Any?): this(28, function, c)

}
