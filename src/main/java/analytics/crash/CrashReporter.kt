package analytics.crash

import Ba.c_2
import Fa.o_2
import android.app.Application
import android.util.Log
import app.dispatch2.RecordExceptionTask
import com.google.firebase.analytics.FirebaseAnalytics
import input.DefaultInputMode

class CrashReporter(application: Application) {
    val protocol = DefaultInputMode(6)

    init {
        // Called for its side effect of creating the analytics instance for this application; the
        // result is discarded.
        FirebaseAnalytics.getInstance(application)
    }

    fun logAction(name: String, type: AnalyticsEventType, metadata: Map<String, Any>) {
        val crashlytics = c_2.a()
        // For name "login" and metadata {a=1}, this gives "Action <type>: login. Data={a=1}".
        val fullMsg = "Action $type: $name. Data=$metadata"
        val core = crashlytics.a
        // Log entries are stamped with the time elapsed since the core was started.
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(o_2(core, timestamp, fullMsg, 0))
    }

    fun recordException(e: Throwable) {
        val crashlytics = c_2.a()
        if (e == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null)
        } else {
            val core = crashlytics.a
            core.o.a.a(RecordExceptionTask(core, e))
        }
    }
}
