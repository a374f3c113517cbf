/*
 * Mutable holder of five tuning numbers for stat batching, with value equality over all five
 * fields and a toString that lists them. The two-argument constructor fills in fixed defaults and
 * takes only the minimum interval, which the mask can override.
 */
package app.stats;

import app.dispatch.Errors;
import app.hashing.HashMixer;

import java.util.concurrent.TimeUnit;

public final class StatConfig {

    public int minStatCount;
    public long minIntervalSec;
    public int maxStatCountPerRequest;
    public int lowerThreshold;
    public long requestDelayRangeSec;

    /**
     * Arguments arrive in a different order from the fields: minIntervalSec is the fourth argument
     * and requestDelayRangeSec the fifth.
     */
    public StatConfig(
            int minStatCount,
            int maxStatCountPerRequest,
            int lowerThreshold,
            long minIntervalSec,
            long requestDelayRangeSec
    ) {
        this.minStatCount = minStatCount;
        this.minIntervalSec = minIntervalSec;
        this.maxStatCountPerRequest = maxStatCountPerRequest;
        this.lowerThreshold = lowerThreshold;
        this.requestDelayRangeSec = requestDelayRangeSec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatConfig)) return false;
        StatConfig statConfig = (StatConfig) o;
        return this.minStatCount == statConfig.minStatCount
                && this.minIntervalSec == statConfig.minIntervalSec
                && this.maxStatCountPerRequest == statConfig.maxStatCountPerRequest
                && this.lowerThreshold == statConfig.lowerThreshold
                && this.requestDelayRangeSec == statConfig.requestDelayRangeSec;
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields that equals compares, so equal configs produce equal hashes.
        return Long.hashCode(this.requestDelayRangeSec)
                + Errors.g(this.lowerThreshold, Errors.g(this.maxStatCountPerRequest, HashMixer.b(Integer.hashCode(this.minStatCount) * 31, this.minIntervalSec, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return HashMixer.c(new StringBuilder("StatConfig(minStatCount=").append(this.minStatCount)
                .append(", minIntervalSec=").append(this.minIntervalSec)
                .append(", maxStatCountPerRequest=").append(this.maxStatCountPerRequest)
                .append(", lowerThreshold=").append(this.lowerThreshold)
                .append(", requestDelayRangeSec="), this.requestDelayRangeSec, ')');
    }

    // Bit 2 of the mask selects the default minimum interval.
    public StatConfig(long minIntervalSec, int mask) {
        // Defaults are 100 minimum stats, 1000 per request, threshold 10 and a 180-second delay
        // range; for example (60, 0) keeps a 60-second interval, while (60, 2) ignores the 60 and
        // uses 3 hours, which is 10800 seconds.
        this(100, 1000, 10, (mask & 2) != 0 ? TimeUnit.HOURS.toSeconds(3L) : minIntervalSec, TimeUnit.MINUTES.toSeconds(3));
    }
}
