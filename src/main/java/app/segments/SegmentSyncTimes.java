/*
 * Carries three sync timestamps for segments, each a boxed Long that may be null.
 */
package app.segments;

public final class SegmentSyncTimes {
    public final Long startTime;
    public final Long endTime;
    public final Long lastUpdateTime;

    public SegmentSyncTimes(Long startTime, Long endTime, Long lastUpdateTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastUpdateTime = lastUpdateTime;
    }
}
