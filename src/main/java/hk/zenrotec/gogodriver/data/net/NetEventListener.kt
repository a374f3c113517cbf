package hk.zenrotec.gogodriver.data.net

import Fj.q_2
import analytics.crash.AnalyticsEventType
import analytics.crash.CrashReporter
import app.log2.Logger2
import hk.zenrotec.gogodriver.data.net.error.NotModifiedException
import zj.j_2
import zj.w_2
import java.io.IOException
import java.util.Arrays

class NetEventListener(
  val crashReporter: CrashReporter
) : w_2() {

  /**
   * Stack traces captured at callStart, keyed by call. Both callEnd and callFailed remove the
   * entry, so finished calls are not kept.
   */
  val callStackMap = mutableMapOf<j_2, Array<StackTraceElement>>()

  companion object {
    const val LOG_TAG = "OkHttpCall"
  }

  private fun fullLog(message: String) {
    crashReporter.logAction(message, AnalyticsEventType.REQUEST, params = mapOf())

    Logger2.instance?.error(LOG_TAG, message) ?: run {
      // With no Logger2 instance the message is dropped, unless isStrict is set, where error()
      // throws IllegalStateException.
      if (Logger2.isStrict) error("please init Log module with init(*)")
    }
  }

  override fun callEnd(call: j_2) {
    super.callEnd(call)
    callStackMap.remove(call)
  }

  override fun callFailed(call: j_2, ioe: IOException) {
    // NotModifiedException is neither logged nor passed to super.callFailed.
    if (ioe !is NotModifiedException) {
      val request = (call as q_2).b
      fullLog("Call failed: ${request.b} ${request.a}")
      fullLog("Exception: $ioe")
      // Arrays.toString gives "[a, b]"; turning commas into newlines puts each frame on its own
      // line. With no recorded trace this logs "null".
      val stackTrace = callStackMap[call]?.let { Arrays.toString(it) }?.replace(',', '\n')
      fullLog("Source Stacktrace: $stackTrace")
      super.callFailed(call, ioe)
    }
    callStackMap.remove(call)
  }

  override fun callStart(call: j_2) {
    val stackTraceElements = Thread.currentThread().stackTrace
    callStackMap[call] = stackTraceElements
    super.callStart(call)
  }
}
