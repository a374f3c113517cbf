package app.binding.adapters

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * Helpers for the SDK's worker executors: a shut-down or missing executor takes no more work.
 */
object ExecutorUtils {

    /** True while [executor] exists and has not been shut down. */
    @JvmStatic
    fun isActive(executor: ExecutorService?): Boolean = executor != null && !executor.isShutdown

    @JvmStatic
    fun isRunning(executor: ExecutorService?): Boolean = isActive(executor)

    @JvmStatic
    fun isUsable(executor: ExecutorService?): Boolean = isActive(executor)

    /** Runs [task] on [executor]; a rejection reaches the caller. */
    @JvmStatic
    fun execute(executor: Executor, task: Runnable) {
        executor.execute(task)
    }

    /** Submits [task] unless [executor] is shut down, in which case nothing runs and null is returned. */
    @JvmStatic
    fun <T> submit(executor: ExecutorService?, task: Callable<T>): Future<T>? =
        if (isActive(executor)) executor!!.submit(task) else null

    @JvmStatic
    fun submit(executor: ExecutorService?, task: Runnable): Future<*>? =
        if (isActive(executor)) executor!!.submit(task) else null

    @JvmStatic
    fun <T> submitTask(executor: ExecutorService?, task: Callable<T>): Future<T>? = submit(executor, task)

    @JvmStatic
    fun submitTask(executor: ExecutorService?, task: Runnable): Future<*>? = submit(executor, task)

    /** Like [submit], but a rejected task is dropped instead of thrown. */
    @JvmStatic
    fun <T> submitSafely(executor: ExecutorService?, task: Callable<T>): Future<T>? =
        try {
            submit(executor, task)
        } catch (e: RejectedExecutionException) {
            null
        }

    @JvmStatic
    fun submitSafely(executor: ExecutorService?, task: Runnable): Future<*>? =
        try {
            submit(executor, task)
        } catch (e: RejectedExecutionException) {
            null
        }

    /** Stops [executor] from taking new work; tasks already queued still run. */
    @JvmStatic
    fun shutdown(executor: ExecutorService?) {
        executor?.shutdown()
    }
}
