/*
 * Closeable target for binding typed values, or null, to a statement by index.
 */
package sqlite;

import java.io.Closeable;

public interface  StatementBinder extends Closeable {

    void bindString(int currentBindIndex, String arg);

    void bindLong(int currentBindIndex, long longValue);

    void bindDouble(int currentBindIndex, double doubleValue);

    /**
     * Unlike the other bind methods, this one takes the blob before the index.
     */
    void bindBlob(byte[] blob, int currentBindIndex);

    void bindNull(int currentBindIndex);
}
