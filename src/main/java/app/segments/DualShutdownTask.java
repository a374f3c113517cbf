/*
 * A release task that flushes two segment repositories and then reports a client event with code
 * 6.
 */
package app.segments;

import app.dispatch.ClientEvent;
import app.storage.SegmentRepository;
import app.tasks.ReleaseTask;

import java.util.Objects;

public final class DualShutdownTask implements ReleaseTask {

    public final SegmentRepository primary;
    public final SegmentRepository secondary;
    public final int code;

    public DualShutdownTask(SegmentRepository primary, SegmentRepository secondary, ShutdownDependency dep) {
        this.primary = Objects.requireNonNull(primary);
        this.secondary = Objects.requireNonNull(secondary);
        // Fails fast with NullPointerException when dep is null, even though dep is not stored.
        dep.getClass();
        this.code = 6;
    }

    @Override
    public final ClientEvent execute() {
        // Primary is flushed before secondary, and an exception in either stops the task before
        // any event is returned.
        this.primary.flush();
        this.secondary.flush();
        return ClientEvent.of(this.code);
    }
}
