/*
 * Narrows Clock to implementers that supply only nowNanos; now stays inherited.
 */
package app.clock;

import annotations.ClockMethod;

public interface NanoClock extends Clock {
    @Override
    @ClockMethod
    long nowNanos();
}
