/*
 * Packages one deferred action as a Runnable. The kind code picked at construction decides, in
 * run, how deliverMessage is cast and what work is done on it, so each caller must pair a kind
 * with an object of the matching type or run fails with a ClassCastException. Kinds 0 to 28 each
 * have their own branch, and any other value hands the object to AFLogger.b as a Function1.
 * Several branches read and clear shared state under the monitor of the object they touch, then
 * make their outward call only after leaving that monitor.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MotionEvent

import androidx.appcompat.widget.J1_2
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.W_2

import app.analytics.EventAction
import app.analytics.PlaybackEventCollector
import app.audio.AudioRendererState
import app.audio.AudioSinkMonitor
import app.bandwidth.NetworkTypeListener
import app.binding2.TextNormalizer
import app.deferred.DeferredAction
import app.draw.DrawCallback
import performance.monitor.DrawListener
import app.events.EventEditResult
import app.identity.PersistentIdentity
import app.metadata.MetadataMap
import app.metadata.MetadataStore
import app.order.history.ComponentTask
import app.scheduling.ScheduledComponent
import app.serial.SerialTaskExecutor
import app.session.AudioSessionHolder
import app.state.PendingUpdate
import app.sync.PendingCounter
import app.system.AudioServices
import app.compose.AutofillSession
import app.ui.SemanticsChangeChecker
import app.video.VideoSurfaceHolder
import app.ui.IndicatorView
import app.views.OverlayView
import app.views.ShapeView
import app.util.WorkRequestBuilder

import com.appsflyer.AFLogger
import com.braze.ui.banners.BannerView
import com.bugsnag.android.ndk.NativeBridge
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.f_2

import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Runs one of several small deferred actions, selected by [kind], on [deliverMessage].
 */
@Suppress("UNCHECKED_CAST")
class DispatchTask(
    val deliverMessage: Any?,
    val kind: Int
) : Runnable {

    /**
     * The first argument is not stored; only the player message is kept, and it is always run as
     * kind 28.
     */
    constructor(message: B_2, playerMessage: W_2) : this(playerMessage, 28)
    /**
     * Wraps a plain function as kind 7, which only invokes it.
     */
    constructor(function: Function0<*>) : this(function, 7)

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 is queued by StateHub.dispatchState for each navigator. It reads the
                // current type back through the navigator's observer instead of receiving it, so a
                // late run still sees the latest value.
                val navigator = deliverMessage as DeliveryOrderNavigator
                // The listener is weakly held, so once it is collected this branch does nothing.
                val listener = navigator.listenerRef.get() as NetworkTypeListener?
                if (listener != null) {
                    val deliveryActionType = navigator.observer.getState()
                    val estimator = listener.estimator
                    synchronized(estimator) {
                        val previousType = estimator.networkType
                        // The estimator only reacts when it has no type yet (0) or is set to reset
                        // on network changes, and only when the type actually changed or no
                        // country code has been cached. Example: previous 0 and new 0 with a
                        // cached code skips everything.
                        if ((previousType == 0 || estimator.resetOnNetworkChange)
                            && (previousType != deliveryActionType || estimator.countryCode == null)) {

                            // The new type is recorded even for types 0, 1 and 8, which skip the
                            // reset below.
                            estimator.networkType = deliveryActionType
                            if (deliveryActionType != 1 && deliveryActionType != 0 && deliveryActionType != 8) {
                                // The country code is looked up once and then cached, so later
                                // type changes reuse it.
                                if (estimator.countryCode == null) {
                                    val appContext = estimator.context
                                    val telephonyManager = appContext?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // The telephony network country is preferred, and the default
                                    // locale's country is the fallback when there is no context,
                                    // no telephony service or an empty ISO string.
                                    val originNetworkCode = if (appContext != null && telephonyManager != null
                                        && !TextUtils.isEmpty(networkCountryIso)) TextNormalizer.normalize(networkCountryIso!!)
                                    else TextNormalizer.normalize(Locale.getDefault().country)
                                    estimator.countryCode = originNetworkCode
                                }

                                // Restarts the estimate from the initial value for the new network
                                // type.
                                estimator.bitrateEstimate = estimator.initialBitrateEstimate(deliveryActionType)
                                val nowMs = SystemClock.elapsedRealtime()
                                // Elapsed time only counts while a transfer is active. Example:
                                // nowMs 5000 and sampleStartTimeMs 3500 give 1500, and with no
                                // active transfer it is reported as 0.
                                val elapsedTimeMs = if (estimator.activeTransfers > 0) {
                                    (nowMs - estimator.sampleStartTimeMs).toInt()
                                } else {
                                    0
                                }
                                // The partial sample is reported before the counters are zeroed,
                                // so bytes gathered on the old network are not lost silently.
                                estimator.notifyBandwidthSample(elapsedTimeMs, estimator.sampleBytes, estimator.bitrateEstimate)
                                estimator.sampleStartTimeMs = nowMs
                                estimator.sampleBytes = 0L
                                estimator.totalElapsedTimeMs = 0L
                                estimator.totalBytes = 0L
                                val sampleWindow = estimator.sampleWindow
                                // The sliding window is emptied so that samples from the old
                                // network do not weigh on the new estimate.
                                sampleWindow.samples.clear()
                                sampleWindow.sortOrder = -1
                                sampleWindow.nextSampleIndex = 0
                                sampleWindow.totalWeight = 0
                            }
                        }
                    }
                }
            }
            1 -> (deliverMessage as IndicatorView).refresh(false)
            2 -> (deliverMessage as ShapeView).rebuild()
            3 -> (deliverMessage as OverlayView).invalidate()
            4 -> {
                // The work is not done here: it is re-posted to the component's own
                // SerialTaskExecutor as a ComponentTask of kind 12.
                val playerCallback = deliverMessage as ScheduledComponent
                val mainThreadExecutor = playerCallback.executor
                (mainThreadExecutor as SerialTaskExecutor).execute(ComponentTask(playerCallback, 12))
            }
            5 -> {
                val listenerBatchingUpdateListener = deliverMessage as PlaybackEventCollector
                val eventTime = listenerBatchingUpdateListener.currentEventTime()
                val eventArgs = EventAction(4)
                listenerBatchingUpdateListener.sendEvent(eventTime, 1028, eventArgs)
                // The listener set is released only after the final event has been sent through
                // it.
                listenerBatchingUpdateListener.listenerSet.release()
            }
            6 -> {
                val trendReporter = deliverMessage as AudioSinkMonitor
                // The flag is set only once at least 300000 ms has built up, and the counter then
                // restarts from 0. Example: 299999 leaves both untouched.
                if (trendReporter.pendingDurationMs >= 300000L) {
                    (trendReporter.rendererHolder.renderer as AudioRendererState).needsReset = true
                    trendReporter.pendingDurationMs = 0L
                }
            }
            7 -> (deliverMessage as Function0<*>).invoke()
            8 -> BannerView.a(deliverMessage as BannerView)
            9 -> {
                val holder = deliverMessage as J1_2
                // The mark works as a dirty flag: reading the value and clearing the mark under
                // the box's monitor means a single run picks up each change.
                val box = holder.g as AtomicMarkableReference<String?>
                var out: String? = null
                var marked = true
                synchronized(box) {
                    if (box.isMarked) {
                        out = box.reference
                        box.set(out, false)
                    } else {
                        marked = false
                    }
                }
                // The write happens outside the monitor and is skipped when no change was marked.
                if (marked) {
                    (holder.a as MetadataStore)
                        .writeValue(holder.c as String, out)
                }
            }
            10 -> {
                val builder = deliverMessage as WorkRequestBuilder
                (builder.taskRef as AtomicReference<Any?>).set(null)
                var data: Map<String, String>? = null
                synchronized(builder) {
                    val reusableData = builder.valueRef as AtomicMarkableReference<MetadataMap>
                    if (reusableData.isMarked) {
                        val reference = reusableData.reference
                        synchronized(reference) {
                            // The map is copied under the map's own monitor and wrapped
                            // unmodifiable, so the write below cannot see concurrent edits.
                            data = Collections.unmodifiableMap(HashMap(reference.keyValues))
                        }
                        val current = builder.valueRef as AtomicMarkableReference<MetadataMap>
                        // The mark is cleared but the reference kept, so the same map object keeps
                        // collecting entries for the next run.
                        current.set(current.reference, false)
                    }
                }
                // data stays null when nothing was marked, and then nothing is written.
                data?.let {
                    val eventTrackingDispatcher = builder.owner as J1_2
                    val trackerSdkInstance = eventTrackingDispatcher.a as MetadataStore
                    val eventId = eventTrackingDispatcher.c as String
                    trackerSdkInstance.writeEntries(builder.isInternal, eventId, it)
                }
            }
            11 -> decrementLatch()
            12 -> (deliverMessage as CarouselLayoutManager).requestLayout()
            13 -> {
                val autofillSession = deliverMessage as AutofillSession
                // The scheduled flag is cleared before the checks, so it is already false if the
                // check below throws.
                autofillSession.hoverExitScheduled = false
                // Requires a stored hover event; with none, the !! throws a NullPointerException.
                val event = autofillSession.previousHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                autofillSession.sendHoverExitEvent(event)
            }
            14 -> {
                val applySemantics = deliverMessage as SemanticsChangeChecker
                // Each trace section is closed in a finally block, so begin and end stay paired
                // even when measuring or checking throws.
                Trace.beginSection("measureAndLayout")
                try {
                    applySemantics.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    applySemantics.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This is reached only when both steps succeed; after an exception the flag stays
                // set.
                applySemantics.checkScheduled = false
            }
            15 -> (this.deliverMessage as NativeBridge).refreshSymbolTable()
            16 -> {
                val baseMediaSource = deliverMessage as VideoSurfaceHolder
                val videoSurface = baseMediaSource.surface
                // Listeners are told the surface is gone before it is released, and only if a
                // surface existed.
                if (videoSurface != null) {
                    for (listener in baseMediaSource.listeners as CopyOnWriteArrayList<androidx.media3.exoplayer.s_2>) {
                        listener.a.Q1(null)
                    }
                }
                val videoSurfaceTexture = baseMediaSource.surfaceTexture
                if (videoSurfaceTexture != null) {
                    // The texture is released before the surface built on it, then both fields are
                    // nulled so they are not released twice.
                    videoSurfaceTexture.release()
                }
                if (videoSurface != null) {
                    videoSurface.release()
                }
                baseMediaSource.surfaceTexture = null
                baseMediaSource.surface = null
            }
            17 -> {
                val cycloCarbide = deliverMessage as DeferredAction
                cycloCarbide.perform()
            }
            18 -> (deliverMessage as EventEditResult).applyChanges(true)
            19 -> (deliverMessage as DrawCallback).notifyDrawn()
            20 -> {
                val helper = deliverMessage as DrawListener
                val view = helper.view
                // The draw listener is removed only while the view's observer is alive; otherwise
                // the view reference is kept.
                if (view != null && view.viewTreeObserver != null && helper.view!!.viewTreeObserver.isAlive) {
                    helper.view!!.viewTreeObserver.removeOnDrawListener(helper)
                    helper.view = null
                }
            }
            21 -> PendingUpdate.runPending(deliverMessage as PendingUpdate)
            22 -> (deliverMessage as PersistentIdentity).persist()
            23 -> {
                val activity = deliverMessage as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val mainThreadHandler = androidx.core.app.d_2.g
                    val controllerField = androidx.core.app.d_2.f
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on, a plain recreate is always used.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        val oreoOrO = sdkInt == 26 || sdkInt == 27
                        var relaunched = false
                        // On API 26 and 27 the reflective path needs controllerField, and on every
                        // API below 28 it needs at least one of d_2.e and d_2.d.
                        if ((!oreoOrO || controllerField != null)
                            && (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)) {
                            try {
                                val optionsField = androidx.core.app.d_2.c.get(activity)
                                val threadField = if (optionsField != null) androidx.core.app.d_2.b.get(activity) else null
                                // If either reflected value is missing, relaunched stays false and
                                // the plain recreate below runs.
                                if (optionsField != null && threadField != null) {
                                    val application = activity.application
                                    val callbacks = androidx.core.app.c_2(activity)
                                    // The callbacks are registered before the relaunch so they are
                                    // in place when it happens.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    mainThreadHandler.post(f_2(24, callbacks, optionsField))
                                    try {
                                        if (oreoOrO) {
                                            // On API 26 and 27 the relaunch goes through the
                                            // reflected method. On the other APIs below 26 it
                                            // falls back to recreate.
                                            controllerField.invoke(
                                                threadField,
                                                optionsField,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (throwable: Throwable) {
                                        // The same f_2 task of kind 25 is posted on the failure
                                        // path before rethrowing, so it runs whether or not the
                                        // relaunch succeeds.
                                        mainThreadHandler.post(f_2(25, application, callbacks))
                                        throw throwable
                                    }
                                    mainThreadHandler.post(f_2(25, application, callbacks))
                                    // relaunched is set only after the relaunch call returns
                                    // without error.
                                    relaunched = true
                                }
                            } catch (throwable: Throwable) {
                                // any failure falls back to a plain recreate below
                            }
                        }
                        // Any earlier failure, including the rethrow above, ends in a plain
                        // recreate.
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            24 -> {
                val predicate = deliverMessage as androidx.lifecycle.W_2
                val causeLookup = predicate.f

                // ON_PAUSE is dispatched when b is 0, and c records it; the ON_STOP check reads c
                // afterward, so one run can dispatch both events in order.
                if (predicate.b == 0) {
                    predicate.c = true
                    causeLookup.f(androidx.lifecycle.s_2.ON_PAUSE)
                }
                if (predicate.a == 0 && predicate.c) {
                    causeLookup.f(androidx.lifecycle.s_2.ON_STOP)
                    predicate.d = true
                }
            }
            25 -> {
                val isReceiverRegistered = deliverMessage as WorkRequestBuilder
                (isReceiverRegistered.valueRef as Context).unregisterReceiver(
                    isReceiverRegistered.taskRef as androidx.media3.exoplayer.a_2
                )
            }
            26 -> {
                val receiver = deliverMessage as androidx.media3.exoplayer.a_2
                if (receiver.c.b) {
                    receiver.a.a.S1(3, false)
                }
            }
            27 -> {
                val renderSurfaceChecks = deliverMessage as androidx.media3.exoplayer.v_2
                val passed: AudioSessionHolder = renderSurfaceChecks.G
                val context = renderSurfaceChecks.f
                // A fresh session id is generated and stored, then passed on to the holder's
                // handler as a DispatchPairTask of kind 0.
                val session = AudioServices.audioManager(context).generateAudioSessionId()
                passed.audioSessionId = session
                (passed.handler as HandlerWrapper).post(DispatchPairTask(0, passed, session))
            }
            28 -> {
                val playerMessage = deliverMessage as W_2
                try {
                    // briefly takes the message's monitor before delivering it
                    synchronized(playerMessage) {}
                    try {
                        // a(true) runs in the finally block, so it is called even when delivery
                        // throws.
                        playerMessage.a.c(playerMessage.c, playerMessage.d)
                    } finally {
                        playerMessage.a(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // An ExoPlaybackException is logged and then rethrown unchecked, since run
                    // cannot throw checked exceptions.
                    AmendmentOption.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            else -> AFLogger.b(deliverMessage as Function1<*, *>)
        }
    }

    private fun decrementLatch() {
        val latch = deliverMessage as PendingCounter
        // Counts down one pending item. Example: with a count of 2, the first run leaves 1 and
        // returns, the second reaches 0 and completes, and a third would go to -1 and record a
        // failure.
        synchronized(latch.lock) {
            // Once closed, further calls change nothing.
            if (latch.closed) {
                return
            }
            latch.pendingCount--
            if (latch.pendingCount > 0) {
                return
            }
            if (latch.pendingCount < 0) {
                val illegalStateException = IllegalStateException()
                // The monitor is already held here, so this nested block re-enters it without
                // blocking.
                synchronized(latch.lock) {
                    latch.failure = illegalStateException
                }
            } else {
                latch.complete()
            }
        }
    }
}
