/*
 * Links an event id to the SDK event it raises and the segment type it concerns, with two
 * ready-made instances.
 */
package app.segments;

import app.model.SegmentType;

import sdk.events.SdkEvent;

public final class SegmentUpdateEvent {

    /**
     * Pairs id 20 with the large-segments update event and segment type.
     */
    public static final SegmentUpdateEvent MY_LARGE_SEGMENTS_EVENT = new SegmentUpdateEvent(20, SdkEvent.MY_LARGE_SEGMENTS_UPDATED, SegmentType.MY_LARGE_SEGMENTS);

    /**
     * Pairs id 14 with the regular segments update event and type.
     */
    public static final SegmentUpdateEvent MY_SEGMENTS_EVENT = new SegmentUpdateEvent(14, SdkEvent.MY_SEGMENTS_UPDATED, SegmentType.MY_SEGMENTS);
    public final int eventId;
    public final SdkEvent eventType;
    public final SegmentType segmentType;

    public SegmentUpdateEvent(int eventId, SdkEvent eventType, SegmentType segmentType) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.segmentType = segmentType;
    }

}
