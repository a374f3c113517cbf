/*
 * Samples the process's used heap memory at a fixed rate on one background thread and queues each
 * sample. startCollecting cancels any running schedule and starts a new one whose first run is
 * immediate. Each run builds a sample through createSample and adds it to the shared concurrent
 * queue, which is read from other threads.
 */
package perf.memory;

import com.google.protobuf.n_2;

import app.binding2.NumberUtils;

import app.draw.Timestamp;

import logging.TraceLogger;

import units.TextUtils2;

import metrics.MemorySample;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryGaugeCollector {
    public static final TraceLogger logger = TraceLogger.getInstance();
    /**
     * Handle to the running schedule; null when none is active or scheduling was rejected.
     */
    public ScheduledFuture collectionTask;
    /**
     * -1 until startCollecting is first called. After that it holds the last requested interval,
     * even if scheduling was rejected.
     */
    public long intervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue samples;
    public final Runtime runtime;

    public MemoryGaugeCollector() {
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        this.intervalMs = -1L;
        this.executor = executorService;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    /**
     * Synchronized so that two concurrent restarts cannot each keep a schedule running.
     */
    public final synchronized void startCollecting(long j, Timestamp timestamp) {
        if (this.collectionTask != null) {
            // cancel(false) lets a sample already in progress finish rather than interrupting it.
            this.collectionTask.cancel(false);
            this.collectionTask = null;
        }
        this.intervalMs = j;
        try {
            // Initial delay 0 takes the first sample at once. scheduleAtFixedRate throws
            // IllegalArgumentException for a j of zero or less, and this catch does not cover it.
            this.collectionTask = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timestamp, 0), 0L, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // On rejection, such as after the executor is shut down, nothing is scheduled and
            // collectionTask stays null.
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemorySample createSample(Timestamp timestamp) {
        // A null timestamp yields no sample, and the task then skips adding one.
        if (timestamp == null) {
            return null;
        }
        long j = timestamp.wallTimeMicros;
        // Sample time is the stamp's wall-clock microseconds plus the stamp's age.
        long ageMicros = timestamp.ageMicros() + j;
        n_2 newBuilder = MemorySample.newBuilder();
        newBuilder.i();
        MemorySample.setTimestampUs((MemorySample) newBuilder.b, ageMicros);
        Runtime runtime = this.runtime;
        // Used heap is total minus free, in bytes.
        long totalMemory = runtime.totalMemory() - runtime.freeMemory();
        // The byte count is multiplied by TextUtils2.scale(5), divided by 1024 and narrowed to int
        // by NumberUtils.saturatedCast before it is stored as the used-kilobyte field.
        int saturatedCast = NumberUtils.saturatedCast((totalMemory * TextUtils2.scale(5)) / 1024);
        newBuilder.i();
        MemorySample.setUsedKb((MemorySample) newBuilder.b, saturatedCast);
        return (MemorySample) newBuilder.g();
    }
}
