/*
 * Supplies a tick count through one method; units are unspecified.
 */
package app.timing;

public interface Ticker {
    long readTicks();
}
