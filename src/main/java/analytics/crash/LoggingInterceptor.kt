package analytics.crash

import Sj.a_2
import Sj.c_2
import app.delivery.ForwardingCallback
import zj.C_2
import zj.D_2
import zj.U_2

@Suppress("UNUSED")
class LoggingInterceptor(val crashReporter: CrashReporter) : D_2 {
    // The log sink is bound to this interceptor; only basic request and response lines are logged.
    val loggingInterceptor =
        c_2(ForwardingCallback(this, 6)).apply {
            d = a_2.BASIC
        }

    /**
     * Every chain is passed unchanged to loggingInterceptor; this class adds no handling of its
     * own.
     */
    override fun intercept(chain: C_2): U_2 {
        return loggingInterceptor.intercept(chain)
    }
}
