/*
 * Runnable that passes a gauge manager, session id and trace to one of two static GaugeManager
 * routines. The mode set at construction makes the choice: 0 picks one routine, and every other
 * value picks the other.
 */
package perf.memory;

import com.google.firebase.perf.session.gauges.GaugeManager;

import metrics.PerfTrace;

public final class GaugeTask implements Runnable {
    public final int mode;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final PerfTrace trace;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, PerfTrace trace, int mode) {
        this.mode = mode;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.trace = trace;
    }

    @Override
    public final void run() {
        // Only mode 0 is singled out; any other int, negative included, takes the default branch.
        switch (this.mode) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.trace);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.trace);
                return;
        }
    }
}
