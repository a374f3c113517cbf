/*
 * Wraps one compiled SQL statement as a cursor that never yields rows. Callers bind text or long
 * parameters, then call execute, which runs the statement and returns false. Row accessors report
 * zero columns or throw error 21 with "no row". Every call except reset and close first passes
 * through checkNotClosed.
 */
package db.sqlite

import app.binding.adapters.SqliteExecUtil
import sqlite.SqlDatabase
import sqlite.SqlStatement

class StatementCursor(
    db: SqlDatabase,
    sql: String
) : StatementCursorBase(db, sql) {

    val statement: SqlStatement

    init {
        // Compiled once at construction and reused by every bind and execute until close.
        this.statement = db.compileStatement(sql)
    }

    override fun bindText(column: Int, value: String) {
        checkNotClosed()
        statement.bindString(column, value)
    }

    override fun bindLong(column: Int, value: Long) {
        checkNotClosed()
        statement.bindLong(column, value)
    }

    override fun advance() {
        checkNotClosed()
    }

    override fun reset() {
    }

    override val columnCount: Int
        get() {
            checkNotClosed()
            return 0
        }

    override fun getColumnName(column: Int): String? {
        checkNotClosed()
        SqliteExecUtil.throwError(21, "no row")
    }

    override fun getLong(column: Int): Long {
        checkNotClosed()
        SqliteExecUtil.throwError(21, "no row")
    }

    override fun isNull(column: Int): Boolean {
        checkNotClosed()
        SqliteExecUtil.throwError(21, "no row")
    }

    override fun getText(column: Int): String? {
        checkNotClosed()
        SqliteExecUtil.throwError(21, "no row")
    }

    override fun execute(): Boolean {
        checkNotClosed()
        statement.execute()
        return false
    }

    /**
     * The statement is closed before the flag is set, so any later call meets checkNotClosed with
     * closed already true.
     */
    override fun close() {
        statement.close()
        closed = true
    }
}
