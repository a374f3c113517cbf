package app.registry;

import java.util.concurrent.ConcurrentHashMap;

import client.SplitClientApi;

import keys.UserKey;

/**
 * A small "registry" for per-user objects:
 * - keeps one instance per user key
 * - can create an instance on-demand
 * - can remove an instance
 *
 */
public abstract class KeyedRegistry {

    /**
     * Stores one object per user.
     */
    public final ConcurrentHashMap<UserKey, SplitClientApi> entries = new ConcurrentHashMap<>();

    /**
     * Used to prevent two threads creating the same thing at the same time.
     */
    public final Object lock = new Object();

    /**
     * Returns the object for this user.
     * If it does not exist yet, it creates it.
     *
     * @param key user identifier
     */
    public final SplitClientApi getOrCreate(UserKey key) {
        // Check and create share one lock, so concurrent callers for the same key cause a single
        // create.
        synchronized (lock) {

            if (entries.get(key) != null) {
                return entries.get(key);
            }

            // create must put the new instance into entries, or the read below returns null.
            create(key);

            // This read happens inside the lock, so remove2 cannot run between create and the read.
            return entries.get(key);
        }
    }

    /**
     * Actually create the object (implemented by each subclass).
     */
    public abstract void create(UserKey key);

    /**
     * Remove the object for this user (if it exists).
     */
    public void remove2(UserKey key) {
        // Takes the same lock, so it cannot run while getOrCreate is checking or creating an entry.
        synchronized (lock) {
            entries.remove(key);
        }
    }
}
