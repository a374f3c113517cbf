/*
 * A query that supplies its own SQL text and binds its arguments onto whatever StatementBinder is
 * handed to bindTo.
 */
package sqlite;

public interface SqlQuery {
    String getSql();
    void bindTo(StatementBinder db);
}
