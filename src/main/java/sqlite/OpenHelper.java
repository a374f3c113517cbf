/*
 * Closeable source of a writable SqlDatabase that also reports its database name and lets callers
 * turn write-ahead logging on or off.
 */
package sqlite;

import java.io.Closeable;

public interface OpenHelper extends Closeable {

    SqlDatabase getWritableDatabase();
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enableWriteAheadLogging);
}
