/*
 * Parcelable pair of microsecond readings: wall-clock time and elapsed-realtime. Durations are
 * taken only from the elapsed value, which does not follow changes to the wall clock. The no-arg
 * constructor and resetToNow read both clocks together.
 */
package app.draw;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import app.parcel.ParcelableCreator;

import java.util.concurrent.TimeUnit;

public final class Timestamp implements Parcelable {
    public long elapsedMicros;
    public long wallTimeMicros;
    public static final Parcelable.Creator<Timestamp> CREATOR = new ParcelableCreator(23);

    public Timestamp(long wallTimeMicros, long elapsedMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public static long elapsedRealtimeMicros() {
        // elapsedRealtimeNanos includes time spent in deep sleep. Its nanoseconds are truncated to
        // microseconds.
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    // Elapsed time since this timestamp, measured on the monotonic clock.
    public final long ageMicros() {
        // Builds a new Timestamp just to read the clock. For example, created at elapsed 5,000,000
        // µs and asked at 7,500,000 µs, it returns 2,500,000.
        return new Timestamp().elapsedMicros - this.elapsedMicros;
    }

    public final long durationTo(Timestamp timestamp) {
        // The result is negative when the argument was taken before this timestamp.
        return timestamp.elapsedMicros - this.elapsedMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void resetToNow() {
        this.wallTimeMicros = currentTimeMicros();
        this.elapsedMicros = elapsedRealtimeMicros();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Wall time is written first, then elapsed time, and a reader has to take them in that
        // order.
        parcel.writeLong(this.wallTimeMicros);
        parcel.writeLong(this.elapsedMicros);
    }

    public static long currentTimeMicros() {
        // The source has millisecond resolution, so wall-time values are always multiples of 1000.
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public Timestamp() {
        this(currentTimeMicros(), elapsedRealtimeMicros());
    }
}
