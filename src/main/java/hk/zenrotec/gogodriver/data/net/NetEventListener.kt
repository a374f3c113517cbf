/*
 * Captures the current thread's stack when each OkHttp call starts, keyed by the call, and drops
 * it when the call ends or fails. On a failure other than NotModifiedException it sends the
 * method, URL, exception and that saved stack to the crash reporter and the error log.
 */
package hk.zenrotec.gogodriver.data.net

import okhttp3.internal.connection.RealCall
import analytics.crash.AnalyticsEventType
import analytics.crash.CrashReporter
import app.log2.Logger2
import hk.zenrotec.gogodriver.data.net.error.NotModifiedException
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class NetEventListener(
  val crashReporter: CrashReporter
) : EventListener() {

  /**
   * ConcurrentHashMap lets callStart and the end or failure callbacks touch the map from different
   * threads without extra locking.
   */
  val callStackMap: MutableMap<Call, Array<StackTraceElement>> = ConcurrentHashMap()

  companion object {
    const val LOG_TAG = "OkHttpCall"
  }

  private fun fullLog(message: String) {
    crashReporter.logAction(message, AnalyticsEventType.REQUEST, metadata = mapOf())

    Logger2.instance?.error(LOG_TAG, message) ?: run {
      if (Logger2.strictMode) error("please init Log module with init(*)")
    }
  }

  override fun callEnd(call: Call) {
    super.callEnd(call)
    callStackMap.remove(call)
  }

  override fun callFailed(call: Call, ioe: IOException) {
    if (ioe !is NotModifiedException) {
      val request = (call as RealCall).originalRequest
      fullLog("Call failed: ${request.method} ${request.url}")
      fullLog("Exception: $ioe")
      // Printing the array as one string and turning its commas into newlines puts each stack
      // frame on its own line; it is null if no stack was saved for this call.
      val stackTrace = callStackMap[call]?.let { Arrays.toString(it) }?.replace(',', '\n')
      fullLog("Source Stacktrace: $stackTrace")
      super.callFailed(call, ioe)
    }
    callStackMap.remove(call)
  }

  override fun callStart(call: Call) {
    val stackTraceElements = Thread.currentThread().stackTrace
    callStackMap[call] = stackTraceElements
    super.callStart(call)
  }
}
