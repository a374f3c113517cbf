/*
 * Holds a single shared object that callers synchronize on.
 */
package app.sync;

public abstract class SyncLocks {

    public final static Object LOCK = new Object();

}
