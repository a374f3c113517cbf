package performance.monitor

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import com.google.firebase.perf.metrics.Trace

/**
 * The frame metrics of one screen: [fragment] shown in [activity]. The caller adds the activity to
 * [frameMetricsAggregator] when the screen appears, starts [perfScreenTrace], and on leaving removes
 * the activity and writes the counted frames to the trace.
 */
class ScreenTrace(val activity: Activity, val fragment: Fragment) {

    val frameMetricsAggregator = FrameMetricsAggregator()

    /** The trace started for this screen, or null while none runs. */
    var perfScreenTrace: Trace? = null

    val screenName: String
        get() = fragment.javaClass.simpleName

    /** Frame metrics exist from API 24 on and only for hardware-accelerated windows. */
    val isScreenTraceSupported: Boolean
        get() {
            if (Build.VERSION.SDK_INT < 24) {
                return false
            }
            val window = activity.window ?: return false
            return window.attributes.flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED != 0
        }
}
