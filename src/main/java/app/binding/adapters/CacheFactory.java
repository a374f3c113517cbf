/*
 * Chooses a cache store: a FileStore at the path when disk caching is requested (null if its
 * constructor throws), otherwise an LruStore.
 */
package app.binding.adapters;

import app.cache.FileStore;
import app.cache.SplitCacheConfig;
import app.cache.memory.LruStore;

public abstract class CacheFactory {
	public static SplitCacheConfig createCache(String path, boolean cacheToDisk) {
		if (cacheToDisk) {
			try {
				return new FileStore(path);
			} catch (Exception e) {
				return null;
			}
		}
		return new LruStore(10);
	}
}
