/*
 * Enumerates the three cache outcomes a stat can record: miss, hit and fetch.
 */
package app.stats;

public enum CacheEvent {

    CACHE_MISS,

    CACHE_HIT,

    CACHE_FETCH,

}
