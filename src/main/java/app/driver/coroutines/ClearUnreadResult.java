/*
 * Immutable value of three flags, named for immediate, today and booking. Its equality, hash and
 * text form each use all three, so two results with matching flags are interchangeable in
 * comparisons and as map keys.
 */
package app.driver.coroutines;

import hash.HashMixer;

public final class ClearUnreadResult {
    public final boolean clearBooking;
    public final boolean clearImmediate;
    public final boolean clearToday;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearUnreadResult)) {
            return false;
        }
        ClearUnreadResult clearUnreadResult = (ClearUnreadResult) obj;
        return this.clearImmediate == clearUnreadResult.clearImmediate && this.clearToday == clearUnreadResult.clearToday && this.clearBooking == clearUnreadResult.clearBooking;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. The immediate flag's code times 31
        // is mixed with the today flag by HashMixer, and the booking flag's code is added last.
        int result = HashMixer.hashBoolean(Boolean.hashCode(this.clearImmediate) * 31, 31, this.clearToday);
        return Boolean.hashCode(this.clearBooking) + result;
    }

    @Override
    public final String toString() {
        return "ClearUnreadResult(clearImmediate=" + this.clearImmediate + ", clearToday=" + this.clearToday + ", clearBooking=" + this.clearBooking + ')';
    }

    public ClearUnreadResult(boolean clearImmediate, boolean clearToday, boolean clearBooking) {
        this.clearImmediate = clearImmediate;
        this.clearToday = clearToday;
        this.clearBooking = clearBooking;
    }
}
