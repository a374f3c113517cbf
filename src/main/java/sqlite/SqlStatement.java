/*
 * Compiled statement that inherits the bind methods and can run as a query returning a long, as a
 * plain execution, or as an update or delete returning an int.
 */
package sqlite;

public interface SqlStatement extends StatementBinder {
    long simpleQueryForLong();
    void execute();
    int executeUpdateDelete();
}
