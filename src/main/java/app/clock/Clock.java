/*
 * Derives milliseconds from nowNanos by truncation, so 1,999,999 ns reads as 1 ms.
 */
package app.clock;

import annotations.ClockMethod;

import java.util.concurrent.TimeUnit;

public interface Clock {
    @ClockMethod
    default long now() {
        return TimeUnit.NANOSECONDS.toMillis(nowNanos());
    }

    @ClockMethod
    long nowNanos();
}
