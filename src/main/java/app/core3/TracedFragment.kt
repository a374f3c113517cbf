/*
 * Base fragment that times its screen with Firebase Performance. onAttach takes the trace
 * connector and manager from the application's AppComponent, starts a frame-metrics screen trace
 * when supported, and starts a load-time trace. onViewCreated installs a DrawListener that stops
 * the load-time trace. onDetach removes that listener, counts total, slow and frozen frames and
 * sends them on the screen trace. tagLoadTime is the shared key for starting and stopping the load
 * trace; it is empty when no activity is attached, which skips that trace.
 */
package app.core3

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.perf.FirebasePerformance
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import dagger.internal.Preconditions
import performance.trace.PerformanceManager
import performance.monitor.DrawListener
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import performance.monitor.ScreenTrace

abstract class TracedFragment : Fragment() {

    private var firstDrawListener: DrawListener? = null

    lateinit var performanceManager: PerformanceManager
    lateinit var screenTrace: ScreenTrace

    /**
     * Example: MainActivity hosting HomeFragment gives MainActivity-HomeFragment-LoadTime; when
     * detached, requireActivity throws IllegalStateException, which yields the empty string.
     */
    val tagLoadTime: String
        get() = try {
            "${requireActivity().javaClass.simpleName}-${javaClass.simpleName}-LoadTime"
        } catch (e: IllegalStateException) {
            ""
        }

    lateinit var firebasePerformanceTraceConnector: PerformanceMonitor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the application is ZenroTecDriverApplication and its
        // component is an AppComponent.
        val component = (requireActivity().applicationContext as ZenroTecDriverApplication)
                .applicationComponent as AppComponent
        val traceConnector = component.performanceTrace
        // Fails with NullPointerException if the component supplied null.
        Preconditions.checkNotNullFromComponent(traceConnector)
        firebasePerformanceTraceConnector = traceConnector
        val manager = component.performanceManager
        Preconditions.checkNotNullFromComponent(manager)
        performanceManager = manager

        // capture frame metrics
        screenTrace = ScreenTrace(requireActivity(), this)
        if (!screenTrace.isScreenTraceSupported) {
            Log.d("AppPerformanceMonitoringScreenRendering", "Trying to record screen trace when it's not supported!")
        } else {
            Log.d("AppPerformanceMonitoringScreenRendering", "Recording screen trace ${screenTrace.screenName}")
            screenTrace.frameMetricsAggregator.add(screenTrace.activity)
            screenTrace.perfScreenTrace = FirebasePerformance.startTrace("_st_${screenTrace.screenName}")
        }

        // capture screen load time
        if (tagLoadTime.isNotEmpty()) {
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, tagLoadTime)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is removed only while the observer is alive, because a dead
        // ViewTreeObserver throws on removal; its callback is cleared either way.
        firstDrawListener?.let { listener ->
            val observer = listener.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnDrawListener(listener)
            }
            listener.callback = null
        }
        firstDrawListener = null

        // capture frame metrics
        val perfScreenTrace = screenTrace.perfScreenTrace
        if (!screenTrace.isScreenTraceSupported || perfScreenTrace == null) {
            return
        }
        // remove stops collection for the activity and returns its metrics; index 0 holds total
        // frame durations, keyed by milliseconds with frame counts as values.
        val frameCounts = screenTrace.frameMetricsAggregator.remove(screenTrace.activity)
        var totalFrames = 0
        var slowFrames = 0
        var frozenFrames = 0
        val totalDurations = frameCounts?.get(0)
        if (totalDurations != null) {
            for (i in 0 until totalDurations.size()) {
                val frameDuration = totalDurations.keyAt(i)
                val frameCount = totalDurations.valueAt(i)
                totalFrames += frameCount
                // The thresholds are checked separately: 10 frames at 800 ms count as total,
                // frozen and slow, while 5 frames at 20 ms add only to total and slow.
                if (frameDuration > 700) {
                    frozenFrames += frameCount
                }
                if (frameDuration > 16) {
                    slowFrames += frameCount
                }
            }
        }
        // Zero counts are left out of the trace rather than recorded.
        if (totalFrames > 0) {
            perfScreenTrace.putMetric("_fr_tot", totalFrames.toLong())
        }
        if (slowFrames > 0) {
            perfScreenTrace.putMetric("_fr_slo", slowFrames.toLong())
        }
        if (frozenFrames > 0) {
            perfScreenTrace.putMetric("_fr_fzn", frozenFrames.toLong())
        }
        val screenName = screenTrace.screenName
        Log.d("AppPerformanceMonitoringScreenRendering",
                "sendScreenTrace $screenName, name: _st_$screenName, total_frames: $totalFrames, slow_frames: $slowFrames" +
                        ", frozen_frames: $frozenFrames")
        perfScreenTrace.stop()
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the injected connector is not an AppPerformanceMonitor.
        firstDrawListener = DrawListener(view) {
            if (tagLoadTime.isNotEmpty()) {
                (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace(
                        tagLoadTime)
            }
        }
    }


}
