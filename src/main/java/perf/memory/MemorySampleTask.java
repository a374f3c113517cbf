/*
 * Runnable scheduled by the memory collector. Each run builds one memory sample from the stored
 * timestamp and appends it to the collector's queue, skipping the add when no sample is built.
 * Both mode branches do the same work, so the mode value does not change what happens.
 */
package perf.memory;

import app.draw.Timestamp;

import metrics.MemorySample;

public final class MemorySampleTask implements Runnable {
    public final int mode;
    public final MemoryGaugeCollector collector;
    /**
     * The same timestamp object is reused on every scheduled run.
     */
    public final Timestamp input;

    public MemorySampleTask(MemoryGaugeCollector collector, Timestamp input, int mode) {
        this.mode = mode;
        this.collector = collector;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Timestamp input = this.input;
                MemoryGaugeCollector collector = this.collector;
                MemorySample sample = collector.createSample(input);
                // createSample returns null for a null timestamp. The null check matters because
                // ConcurrentLinkedQueue.add throws on null.
                if (sample != null) {
                    collector.samples.add(sample);
                    return;
                }
                return;
            default:
                Timestamp input2 = this.input;
                MemoryGaugeCollector collector2 = this.collector;
                MemorySample sample2 = collector2.createSample(input2);
                if (sample2 != null) {
                    collector2.samples.add(sample2);
                    return;
                }
                return;
        }
    }
}
