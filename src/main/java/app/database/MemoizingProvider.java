/*
 * Wraps another InstanceSource so that its get() runs at most once and the result is reused.
 * provider() creates the wrapper. get() checks the volatile field without the lock, then checks
 * again inside the lock, so only the first caller of each wrapper runs the delegate.
 */
package app.database;

import java.util.Objects;

/**
 * Asks the delegate for its value once and returns that value from then on.
 */
public final class MemoizingProvider implements InstanceSource {
    /**
     * Sentinel meaning no value is cached yet. It is a distinct object, so a delegate that returns
     * null still counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceSource delegate;
    public volatile Object instance;

    public static InstanceSource provider(InstanceSource delegate) {
        Objects.requireNonNull(delegate);
        // An existing wrapper is returned as is, so a cache is never wrapped in a second cache.
        if (delegate instanceof MemoizingProvider) {
            return delegate;
        }
        MemoizingProvider p = new MemoizingProvider();
        p.instance = UNINITIALIZED;
        p.delegate = delegate;
        return p;
    }

    @Override
    public final Object get() {
        Object result = instance;
        // After the first call, this unlocked read serves every call without taking the lock.
        // volatile makes the cached value visible across threads.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object previous = instance;
                    // The lock is reentrant, so if the delegate called this get() again on the
                    // same thread, that inner call has already stored a value. A different value
                    // here means two instances were made, and the call fails.
                    if (previous != UNINITIALIZED && previous != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + previous + " & " + result + ". This is likely due to a "
                                        + "circular dependency.");
                    }
                    instance = result;
                    // The cached instance makes the delegate unnecessary.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
