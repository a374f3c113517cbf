package analytics.crash

import app.delivery.ForwardingCallback
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("UNUSED")
class LoggingInterceptor(val crashReporter: CrashReporter) : Interceptor {
    // The log sink is bound to this interceptor; only basic request and response lines are logged.
    val loggingInterceptor =
        HttpLoggingInterceptor(ForwardingCallback(this, 6)).apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

    /**
     * Every chain is passed unchanged to loggingInterceptor; this class adds no handling of its
     * own.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return loggingInterceptor.intercept(chain)
    }
}
