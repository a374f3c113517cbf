package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.fragment.app.strictmode.Violation
import back.BackDispatcher
import channels.PusherChannel
import checks.StateChecks
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.firebase.perf.metrics.AppStartTrace
import com.pusher.client.AuthorizationFailureException
import com.syvinor.shake.internal.helpers.SpeedyLinearLayoutManager
import com.syvinor.shake.internal.helpers.`SpeedyLinearLayoutManager$b`
import completion.ReportResponse
import connection.ConnectionListener
import connection.StateChange
import diagnostics.DebugLog
import dispatch.TaskDispatcher
import events.Event
import events.EventHandler
import executor.QueuedExecutor
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.location.BackgroundLocationWorker
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker
import hk.zenrotec.gogodriver.location.LocationWorker
import hk.zenrotec.gogodriver.webview.WebViewFragment
import hk.zenrotec.gogovanchat.ChatButtonView
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import jobs.RunToken
import jobs.WorkListener
import androidx.work.WorkManager
import jobs.WorkProcessor
import locks.TimeoutLock
import app.log2.Logger2
import metrics.MetricEntry
import metrics.MetricRecorder
import perfcache.DeviceCache
import perfmetrics.ProcessState
import perfmetrics.TraceRecord
import perfmetrics.TraceRecordBuilder
import app.binding2.RevealMath
import scheduling.TaskQueue
import signals.Signal
import signals.SignalEmitter
import signals.SignalSource
import suspension.PendingResume
import app.core3.LocationWorkerStarter
import app.core3.TaggedLambda
import viewstate.StateHolder
import location.LocationWorkerState
import worklaunch.WorkStopper
import workspec.WorkKey
import workstop.StopRequest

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
        if (kind == 0) {
            val response = target as QueuedExecutor
            val runnable = argument as Runnable
            // The runnable is queued before scheduleNext runs, so the scheduler can pick it up on
            // this same call.
            if (!(response.tasks as ArrayDeque<Runnable>).offer(runnable)) {
                throw IllegalStateException("cannot enqueue any more runnables")
            }
            response.scheduleNext();
            return
        }
        if (kind == 1) {
            val response = target as androidx.media3.exoplayer.v_2
            val sourceInfo = argument as androidx.media3.exoplayer.y_2
            // J is reduced by c on every call, and the update below runs only once J reaches zero.
            // For example, J=3 and c=2 leaves J=1 and the method returns. K and L set by such a
            // call carry over to the call that brings J to zero.
            response.J -= sourceInfo.c;
            val i2 = response.J;
            if (sourceInfo.b) {
                response.K = sourceInfo.d;
                response.L = true;
            }
            if (i2 == 0) {
                val timeline = (sourceInfo.e as androidx.media3.exoplayer.T_2).a;
                // This runs only when moving from a non-empty timeline to an empty one.
                if (!response.H0.a.p() && timeline.p()) {
                    response.I0 = -1;
                    response.J0 = 0;
                }
                if (!timeline.p()) {
                    val timelines = (timeline as androidx.media3.exoplayer.X).h;
                    val list = java.util.Arrays.asList(*timelines);
                    // Copying is done by index, so both lists must have the same length.
                    StateChecks.checkState(list.size == response.q.size) ;
                    for (index in list.indices) {
                        (response.q[index] as androidx.media3.exoplayer.u_2).b = list.get(index) as androidx.media3.common.N_2 ;
                    }
                }
                val booleanValue = response.L;
                // This value is passed on unchanged when no position is worked out below.
                var positionMs = -9223372036854775807L;
                var pendingOperationAdded = false;
                if (booleanValue) {
                    pendingOperationAdded = (sourceInfo.e as androidx.media3.exoplayer.T_2).b != response.H0.b || (sourceInfo.e as androidx.media3.exoplayer.T_2).d != response.H0.s;
                    if (pendingOperationAdded) {
                        // For an empty timeline or an ad, d is used as it stands.
                        if (!timeline.p() && !(sourceInfo.e as androidx.media3.exoplayer.T_2).b.isAd()) {
                            val playbackInfo = sourceInfo.e as androidx.media3.exoplayer.T_2
                            val value = playbackInfo.b;
                            val startPositionUs = playbackInfo.d;
                            val periodUid = value.periodUid
                            val period = response.p
                            timeline.g(periodUid, period);
                            // g fills period for periodUid first, so its e is current. For
                            // example, d=5000 and e=2000 give 7000.
                            positionMs = startPositionUs + period.e;
                        } else {
                            positionMs  = (sourceInfo.e as androidx.media3.exoplayer.T_2).d;
                        }
                    }
                }
                else{
                    pendingOperationAdded = false;
                }
                // L is cleared only after it has been used, so a flag raised by any call since the
                // last zero is honoured exactly once.
                response.L = false;
                response.T1(sourceInfo.e as androidx.media3.exoplayer.T_2, 1, pendingOperationAdded, response.K, positionMs, -1, false);
                return;
            }

            return
        }

        if (kind == 2) {
            val relock = argument as Runnable
            val response = target as androidx.room.V_2
            // The finally block means response.a() runs even if relock throws. The exception still
            // propagates afterwards.
            try {
                relock.run()
            } finally {
                response.a()
            }
            return
        }

        if (kind == 3) {
            `DefaultInAppMessageViewWrapper$open$2`.b(
                target as DefaultInAppMessageViewWrapper,
                argument as ViewGroup
            )
            return
        }
        if (kind == 4) {
            (target as com.google.firebase.messaging.j_2).a(argument as Intent?)
            return
        }
        if (kind == 5) {
            val messagingTask = target as com.google.firebase.messaging.p_2
            val response = argument as ReportResponse
            // An exception from a() goes to fail instead of escaping run(). An exception thrown by
            // complete itself is also caught and passed to fail.
            try {
                response.complete(messagingTask.a())
                return
            } catch (e: Exception) {
                response.fail(e)
                return
            }
        }
        if (kind == 6) {
            SpeedyLinearLayoutManager.B(
                target as SpeedyLinearLayoutManager,
                argument as `SpeedyLinearLayoutManager$b`
            )
            return
        }
        if (kind == 7) {
            ComponentActivity.`_access$addObserverForBackInvoker`(
                target as ComponentActivity,
                argument as BackDispatcher?
            )
            return
        }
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
                    com.google.firebase.messaging.J_2(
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
                    com.google.firebase.messaging.J_2(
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
        if (kind == 10) {
            (target as EventHandler).handle(argument as Event)
            return
        }
        if (kind == 11) {
            val pusherChannel = target as PusherChannel
            val authorizationFailureException = argument as AuthorizationFailureException
            if (pusherChannel.listener == null) {
                authorizationFailureException.message
                throw NullPointerException()
            }
            throw ClassCastException()
        }
        if (kind == 12) {
            (target as PendingResume).resume(argument as TaskDispatcher, Unit)
            return
        }
        if (kind == 13) {
            ChatButtonView.applyUnreadIcon(
                target as ImageView, argument as ChatButtonView
            )
            return
        }
        if (kind == 14) {
            OverlayPresenter.h(target as OverlayPresenter, argument as View)
            return
        }
        if (kind == 15) {
            // The preferences are created at most once. A null context leaves them unset, so a
            // later run can still fill them. Mode 0 is Context.MODE_PRIVATE.
            val response = target as DeviceCache
            val context = argument as Context?
            if (response.sharedPreferences == null && context != null) {
                response.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
            }
            return
        }
        if (kind == 16) {
            (target as ConnectionListener).onStateChange(argument as StateChange?)
            return
        }
        if (kind == 17) {
            (target as WebSocketConnection).reportError(
                "An exception was thrown by the websocket",
                null,
                argument as Exception?
            )
            return
        }
        if (kind == 18) {
            com.braze.images.f_2.a(
                target as Bitmap,
                argument as ImageView
            )
            return
        }

        if (kind == 19) {
            WebViewFragment.deliverFilesWhenReady(
                target as WebViewFragment,
                argument as kotlin.jvm.internal.J_2?
            )
            return
        }

        if (kind == 20) {
            val response = argument as Runnable
            val response2 = target as TaskQueue
            // runNext is reached even when the task throws, so one failing task does not stop the
            // queue. The exception still propagates.
            try {
                response.run()
            } finally {
                response2.runNext()
            }
            return
        }

        if (kind == 21) {
            val appStartTrace = target as AppStartTrace
            val builder: com.google.protobuf.n_2 = argument as TraceRecordBuilder
            appStartTrace.b.c(builder.g() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND);
            return
        }

        if (kind == 22) {
            val s = target as String
            val violation = argument as Violation
            Log.e(
                "FragmentStrictMode",
                "Policy violation with PENALTY_DEATH in $s",
                violation
            )
            // Logging happens before the rethrow, so the violation is recorded even though the
            // throw ends this thread's work.
            throw violation
        }

        if (kind == 23) {
            ((target as SignalSource) as SignalEmitter).emit(argument as Signal, Unit)
            return
        }
        if (kind == 24) {
            val processor = this.target as WorkProcessor
            val swarmEvent = argument as WorkKey

            // Listeners are notified while processor.lock is held, so a listener that blocks holds
            // up every other user of that lock.
            synchronized(processor.lock) {
                val arrayList = processor.listeners as ArrayList<WorkListener>
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    // Every listener is told the work finished with false.
                    listener.onWorkFinished(swarmEvent, false);
                }
                return
            }
        }
        if (kind == 25) {
            ((this.target as StopRequest).stopper as WorkStopper).stop(this.argument as RunToken, 3);

            return
        }

        if (kind == 26) {
            val recorder = this.target as MetricRecorder
            val pair = this.argument as MetricEntry
            recorder.record(pair.first, pair.second);
            return
        }

        if (kind == 27) {
            val response1: StateHolder = this.target as StateHolder
            val response2: LongSparseArray<*> = this.argument as LongSparseArray<*>
            RevealMath.populate(response1, response2);
            return
        }
        if (kind == 28) {
            val response1 = this.target as kotlin.jvm.internal.s_2
            val response2 = this.argument
            (response1 as Function1<Any?, Any?>).invoke(response2);
            return
        }

        // Any kind not matched above is handled as a TimeoutLock expiry.
        val timeoutLock = this.target as TimeoutLock
        val isTimeout = this.argument as AtomicBoolean

        DebugLog.debug(("++ TimeoutLock::Timeout( count=" + (timeoutLock.latch as CountDownLatch).count).toString() + ")");

        // Clearing active comes before the latch is released, so woken waiters do not see the lock
        // as still active.
        timeoutLock.active.set(false);

        val latch: CountDownLatch = timeoutLock.latch as CountDownLatch
        // A nonzero count means nothing has counted the latch down yet, so the wait is treated as
        // timed out. With count 1, isTimeout becomes true and the count then drops to 0. With
        // count 0, the flag is left as it was.
        val timeOutValue = latch.count > 0
        // This only moves false to true, so a flag that is already true is never cleared here.
        isTimeout.compareAndSet(
            false,
            timeOutValue
        );

        // Counting down comes after the flag is set, so a thread woken from await() sees the final
        // isTimeout value. If the count is already zero this does nothing.
        latch.countDown();
    }

    /**
     * The parameter order is swapped here: c becomes argument and b becomes target, matching kind
     * 2.
     */
    constructor(c: Runnable, b: androidx.room.V_2): this(2, b, c)
    /**
     * Kind 28 invokes the function with c as its only argument and discards the result.
     */
    constructor(function: Function1<*, *>, c: Any?): this(28, function as kotlin.jvm.internal.s_2, c)

}
