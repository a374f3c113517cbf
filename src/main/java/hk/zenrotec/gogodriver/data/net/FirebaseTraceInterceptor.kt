/*
 * Times each HTTP call that passes through OkHttp as a Firebase Performance HttpMetric and logs
 * its start and stop. Before proceeding, it builds and starts the metric under a lock on the
 * shared AppPerformanceMonitor and records it in that monitor's httpMetrics map keyed by URL.
 * After the response it removes the entry, sets the response code and size, logs the duration and
 * stops the metric. A failed call also removes its entry and stops the metric before rethrowing.
 */
package hk.zenrotec.gogodriver.data.net

import okhttp3.internal.http.RealInterceptorChain
import android.os.SystemClock
import com.google.firebase.perf.FirebasePerformance
import app.log2.Logger2
import com.google.firebase.perf.metrics.HttpMetric
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Network Monitoring
 */
class FirebaseTraceInterceptor(
    private val firebasePerformanceTraceConnector: PerformanceMonitor
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        chain as RealInterceptorChain

        val request: Request = chain.request()
        val url: String = request.url.toString()
        val method= request.method
        // A request without a body counts as 0 bytes. A body of unknown length reports -1 from
        // contentLength(), which is passed on unchanged.
        val requestSize = request.body?.contentLength() ?: 0L

        // The monitor must be an AppPerformanceMonitor, or this cast throws. It is also the lock
        // that guards httpMetrics across concurrent calls.
        val monitor = firebasePerformanceTraceConnector as AppPerformanceMonitor
        val entry = synchronized(monitor) {
            val startMessage = "HTTP $method $url start"
            val startLogger = Logger2.instance
            if (startLogger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                startLogger.d("AppPerformanceMonitoringNetwork", startMessage)
            }
            FirebasePerformance.getInstance()
            val metric = HttpMetric(url, method)
            // Entries are keyed by URL only, so two concurrent requests to the same URL share one
            // slot; each call therefore keeps its own entry and stops its own metric.
            val entry = Pair(metric, System.currentTimeMillis())
            monitor.httpMetrics.put(url, entry)
            // Uptime is whole minutes since the monitor's appStartTime, e.g. 185000 ms elapsed
            // gives "3".
            metric.putAttribute("uptime_min", ((SystemClock.uptimeMillis() - monitor.appStartTime) / 60000).toString())
            metric.putAttribute("free_memory", monitor.memoryUsagePercent().toString())
            // Reset the metric's timer and record the request start time and payload size
            metric.start()
            metric.setRequestPayloadSize(requestSize)
            entry
        }

        val response: Response = try {
            chain.proceed(chain.request())
        } catch (e: Throwable) {
            synchronized(monitor) {
                // remove(url, entry) deletes the slot only while it still holds this call's entry.
                monitor.httpMetrics.remove(url, entry)
                entry.first.stop()
            }
            throw e
        }
        val status: Int = response.code
        val responseSize = response.body?.contentLength() ?: 0L

        synchronized(monitor) {
            monitor.httpMetrics.remove(url, entry)
            val pair: Pair<HttpMetric, Long>? = entry
            if (pair != null) {
                pair.first.setResponsePayloadSize(responseSize)
                pair.first.setHttpResponseCode(status)
                val duration = System.currentTimeMillis() - pair.second
                // A non-positive duration is logged as -1, e.g. a request measured at 0 ms logs
                // "duration: -1 ms".
                val stopMessage = "HTTP $status $url stop (duration: ${if (duration <= 0L) -1L else duration} ms)"
                val stopLogger = Logger2.instance
                if (stopLogger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    stopLogger.d("AppPerformanceMonitoringNetwork", stopMessage)
                }
                pair.first.stop()
            }
        }

        return response
    }
}
