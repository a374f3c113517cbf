/*
 * Runnable that asks a CPU collector for one sample from the stored timestamp and appends it to
 * the collector's samples when one is returned. Both mode branches run the same steps, so mode has
 * no effect on the outcome.
 */
package perf.memory;

import app.draw.Timestamp;

import metrics.CpuSample;

public final class SampleTask implements Runnable {
    public final int mode;
    public final CpuCollector collector;
    /**
     * The same timestamp object is reused on every run of this task.
     */
    public final Timestamp input;

    public SampleTask(CpuCollector collector, Timestamp input, int mode) {
        this.mode = mode;
        this.collector = collector;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Timestamp input = this.input;
                CpuCollector collector = this.collector;
                CpuSample sample = collector.createSample(input);
                // A null sample is skipped rather than added to the collector's samples.
                if (sample != null) {
                    collector.samples.add(sample);
                    return;
                }
                return;
            default:
                Timestamp input2 = this.input;
                CpuCollector collector2 = this.collector;
                CpuSample sample2 = collector2.createSample(input2);
                if (sample2 != null) {
                    collector2.samples.add(sample2);
                    return;
                }
                return;
        }
    }
}
