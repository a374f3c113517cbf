/*
 * Closeable database abstraction covering transactions, compiled statements, raw and
 * SqlQuery-based queries, row updates, yielding and lock checks.
 */
package sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface  SqlDatabase extends Closeable {

    void beginTransaction();
    void endTransaction();
    void setTransactionSuccessful();
    SqlStatement compileStatement(String sql);
    void beginTransactionNonExclusive();
    /**
     * Query methods that take an SqlQuery get both the SQL text and the argument binding from that
     * one object.
     */
    Cursor rawQueryWithFactory(SqlQuery query);
    int updateRows(ContentValues values, Object[] args);
    void execSqlWithArgs(Object[] bindArgs);
    /**
     * This variant also takes a CancellationSignal, so a caller can cancel the query while it
     * runs.
     */
    Cursor queryWithCancellation(SqlQuery query, CancellationSignal cancellationSignal);
    Cursor rawQuery(String sql);
    boolean isOpen();
    void yieldIfContended();
    /**
     * The SQL is passed with no bind arguments; execSqlWithArgs takes only the arguments.
     */
    void execSql(String lastLoadSql);
    boolean isDbLockedByCurrentThread();
    boolean inTransaction();
}
