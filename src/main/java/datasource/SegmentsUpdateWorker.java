/*
 * Waits for one segment-update notification and turns it into a scheduled polling task when
 * polling is enabled and not already running.
 */
package datasource;

import app.segments.SegmentSyncTimes;

import java.util.concurrent.LinkedBlockingDeque;

import logging.SdkLogger;

import polling.PollingSession;

import sync.SegmentsPollingConfig;

public final class SegmentsUpdateWorker extends DbDataSource {
    public final SegmentsPollingConfig pollingConfig;
    public final LinkedBlockingDeque notificationQueue;

    public SegmentsUpdateWorker(SegmentsPollingConfig segmentsPollingConfig, LinkedBlockingDeque linkedBlockingDeque) {
        super(0);
        this.pollingConfig = segmentsPollingConfig;
        this.notificationQueue = linkedBlockingDeque;
    }

    @Override
    public final void resetState() {
        try {
            // Blocks until a notification is queued, so each call consumes exactly one entry.
            SegmentSyncTimes segmentSyncTimes = (SegmentSyncTimes) this.notificationQueue.take();
            SegmentsPollingConfig segmentsPollingConfig = this.pollingConfig;
            PollingSession pollingSession = segmentsPollingConfig.pollingSession;
            // The compare-and-set both checks and marks the running flag, so once it is true,
            // later notifications skip scheduling until other code resets it.
            if (segmentsPollingConfig.enabled.get() && segmentsPollingConfig.running.compareAndSet(false, true)) {
                // The session is paused while the task is scheduled and resumed after, so the
                // schedule change happens while it is paused.
                pollingSession.pause();
                pollingSession.schedule(segmentsPollingConfig.taskFactory.createTask(true, segmentSyncTimes.endTime, segmentSyncTimes.lastUpdateTime), segmentSyncTimes.startTime, segmentsPollingConfig.listener);
                pollingSession.resume();
            }
            // Logged whether or not a task was scheduled.
            SdkLogger.log("A new notification to update segments has been received. Enqueuing polling task.");
        } catch (InterruptedException interruptedException) {
            SdkLogger.log("My segments update worker has been interrupted");
            // The InterruptedException is rethrown unchanged without appearing in the signature of
            // resetState.
            throw sneakyThrow(interruptedException);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // propagates as is. The RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
