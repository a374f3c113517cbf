package callback

import hk.zenrotec.gogodriver.BaseActivity
import performance.monitor.AppPerformanceMonitor

/** Runs when the screen of [activity] is first drawn: its load-time trace ends there. */
class OnDrawAction(val activity: BaseActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        (activity.firebasePerformanceTraceConnector as AppPerformanceMonitor)
            .stopTrace("${activity.javaClass.simpleName}-LoadTime")
    }
}
