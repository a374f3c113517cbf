/*
 * Base for data sources that run jobs against a database helper supplied by subclasses, and return
 * a caller-given default whenever the database cannot be used. addDbJob2 runs a job on the calling
 * thread only if caching is on, the cache state's m() is false and the database is open.
 * addDbJobForced2 checks only the open flag and can hand the job to the single-thread executor.
 * runJob turns any exception into the default after calling clearCachedData, which switches
 * caching off.
 */
package datasource

import Ad.e_2
import Yc.v_2
import android.database.sqlite.SQLiteFullException
import android.util.Log
import hd.g_2
import app.core4.f_2
import app.binding.adapters.u_2
import mk.c_2
import oc.l_2
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class DbDataSource(mode: Int) {
    /**
     * There is one worker thread, so queued jobs and refreshes run one at a time in submission
     * order.
     */
    val executor: ExecutorService = when(mode) {
         1-> Executors.newSingleThreadExecutor(c_2("bds-db"))
        else-> Executors.newSingleThreadExecutor()
    }


    abstract fun getCacheState(): f_2
    abstract fun getDbStatus(): v_2
    abstract fun getDbHelper(): Zc.a_2?

    abstract fun resetState()


    open fun addDbJob2( def: Serializable?, job: Yc.a_2): Any? {
        g_2.c(
            "BaseDataSource::addDbJob(). useCaching: " + (getCacheState().c as AtomicBoolean)
                .get() + ", currentUser: " + getCacheState().j() + ", db opened: " + getDbStatus().a
        )
        if (!(getCacheState().c as AtomicBoolean).get() || getCacheState().m()
            || !getDbStatus().a
        ) {
            return def
        }
        return runJob(job, def)
    }

    open fun addDbJobForced2(
         def: Serializable?, runAsync: Boolean, job: Yc.a_2
    ): Any? {
        g_2.c("BaseDataSource::addDbJobForced(). db opened: " + getDbStatus().a)

        if (!getDbStatus().a) {
            return def
        }

        // The caller still blocks on future.get(). If submitting or waiting throws, the error is
        // logged and the job runs on the calling thread instead.
        if (runAsync) {
            try {
                val future = u_2.e(executor) { runJob(job, def) }
                    ?: throw RejectedExecutionException("dbWorker is not enabled!!")
                return future.get()

            } catch (error: Throwable) {
                g_2.d(error)
            }

        }
        return runJob(job, def)
    }

    @Synchronized
    open fun clearCachedData(e: Throwable,
                             clearDatabase: Boolean) {
        g_2.p(Log.getStackTraceString(e))
        // compareAndSet lets only the call that turns caching off do the cleanup; later failures
        // just log the stack trace.
        if ( (getCacheState()
                .c as AtomicBoolean).compareAndSet(true, false)
        ) {
            g_2.c("clearCachedData: $clearDatabase")
            if (clearDatabase) {
                val error = l_2.a(
                    (getCacheState().a as e_2).b,
                    null
                )
                g_2.a("++ clearing cached data finished.")
                g_2.c("++ clearing cached data error: " + Log.getStackTraceString(error))
            }
        }
    }

    open fun runJob(job: Yc.a_2, def: Any?): Any? {
        try {
            g_2.c("BaseDataSource::run(). db opened: " + getDbStatus().a)
            if (getDbStatus().a) {
                getDbHelper()?.let {
                    val value = job.d(it)
                    // A null result falls through to the default.
                    if (value != null)
                        return value
                }
            }
        } catch (e: SQLiteFullException) {
                // A full disk switches caching off but skips the data clearing that other errors
                // trigger.
                clearCachedData(e, false)
        } catch (e2: Throwable) {
            clearCachedData(e2, true)
        }
        return def
    }

    open fun scheduleCacheRefresh() {
        if (!this.executor.isShutdown) {
            this.executor.execute { resetState() }
        }
    }


    open fun shutdownWorker() {
        if (!executor.isShutdown) {
            try {
                executor.shutdownNow()
                // shutdownNow interrupts the running job and drops queued ones, and the wait for
                // termination is capped at 30 seconds.
                if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                    oh.a_2.p("Update worker did not terminate")
                }
            } catch (ignored: InterruptedException) {
                // Sets the interrupt flag again so callers further up the stack still see the
                // interruption.
                executor.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }
    }

}
