/*
 * Builds the image loader's caches on demand. Type 0 sizes an in-memory cache from a fraction of
 * the app's heap class and returns it with a logger in a CacheResult. Every other type returns one
 * disk cache shared process-wide through DiskCacheHolder. The disk path reads and sets
 * DiskCacheHolder.instance under a lock, so only the first caller creates the cache and later
 * calls get the same object. Both paths read the context from the owner at call time.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.os.StatFs
import app.diskcache.DiskCache
import app.dispatch.BufferFactoryProvider
import app.files.FileHelpers
import app.fs.Hashers
import app.imageutil.DiskCacheHolder
import app.tagged2.LocaleTag
import app.logging.SdkLogger
import app.memory.CacheConfig
import app.memory.CacheResult
import app.memory.SizedCache
import app.noop.NoopLogger
import app.paths.PathFactory
import app.upload.UploadStateHolder

/**
 * Factory lambdas for the image loader caches.
 *
 * [type]:
 *  0 – builds the in-memory cache pair.
 *  1 – builds the shared on-disk cache.
 */
class CacheFactory(
    val owner: FragmentStateCollector,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val collector = owner
                val config = CacheConfig(collector.context)
                // The logger is chosen once and shared by the strong cache and the returned
                // CacheResult.
                val logger = if (config.loggingEnabled) SdkLogger(7) else NoopLogger(3)
                val strongCache = if (config.strongCacheEnabled) {
                    val memoryFraction = config.memoryFraction
                    val maxSize = if (memoryFraction > 0.0) {
                        val context = config.context
                        // Memory class is in megabytes, and apps that request a large heap get
                        // largeMemoryClass instead. Any failure, including a null ActivityManager
                        // hitting !!, falls back to 256.
                        val memoryClass = try {
                            val activityManager = context.getSystemService(ActivityManager::class.java)!!
                            ((if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                                activityManager.largeMemoryClass
                            else
                                activityManager.memoryClass))
                        } catch (e: Exception) {
                            256
                        }
                        // Example: a fraction of 0.25 with a memory class of 256 gives 0.25 × 256
                        // × 1024 × 1024 = 67,108,864 bytes.
                        val bytesPerMegabyte = 1024
                        (memoryFraction * memoryClass * bytesPerMegabyte * bytesPerMegabyte).toInt()
                    } else 0
                    // A non-positive fraction yields 0 above, so the same fallback holder is used
                    // as when the strong cache is disabled.
                    if (maxSize > 0) {
                        val localeTag = LocaleTag()
                        localeTag.logger = logger
                        // The tag is handed to its own SizedCache, so the cache and the tag refer
                        // to each other.
                        localeTag.sizedCache = SizedCache(maxSize, localeTag)
                        localeTag
                    } else UploadStateHolder(logger, 20)
                } else UploadStateHolder(logger, 20)
                return CacheResult(strongCache, logger)
            }

            else -> {
                val collector = owner
                val context = collector.context
                return synchronized(DiskCacheHolder) {
                    DiskCacheHolder.instance ?: run {
                        val classHasher = Hashers.standard
                        val bufferFactoryProvider = BufferFactoryProvider.instance
                        // error throws IllegalStateException if the context has no cache
                        // directory.
                        val cacheDir = context.cacheDir ?: error("cacheDir == null")
                        cacheDir.mkdirs()
                        val order = FileHelpers.resolveCacheDir(cacheDir)
                        val cachePath = PathFactory.fromFile(order)
                        // 2% of the volume, kept between 10 MB and 250 MB
                        val maxSize = try {
                            val dir = cachePath.toFile()
                            // StatFs throws on a path it cannot stat, so the directory is created
                            // first. Any failure in this block drops to the 10,485,760-byte floor.
                            dir.mkdir()
                            // Example: a volume of 100,000,000 bytes gives 2,000,000 and is raised
                            // to 10,485,760. A volume of 20,000,000,000 bytes gives 400,000,000
                            // and is capped at 262,144,000.
                            val statFs = StatFs(dir.absolutePath)
                            (0.02 * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                                .coerceIn(10_485_760L, 262_144_000L)
                        } catch (e: Exception) {
                            10_485_760L
                        }
                        DiskCache(maxSize, classHasher, cachePath, bufferFactoryProvider)
                            .also { DiskCacheHolder.instance = it }
                    }
                }
            }
        }
    }
}
