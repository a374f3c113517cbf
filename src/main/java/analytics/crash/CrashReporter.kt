package analytics.crash

import android.app.Application
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import input.CrashReportChannel

class CrashReporter(application: Application) {
    val protocol = CrashReportChannel(6)

    init {
        // Called for its side effect of creating the analytics instance for this application; the
        // result is discarded.
        FirebaseAnalytics.getInstance(application)
    }

    fun logAction(name: String, type: AnalyticsEventType, metadata: Map<String, Any>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // For name "login" and metadata {a=1}, this gives "Action <type>: login. Data={a=1}".
        val fullMsg = "Action $type: $name. Data=$metadata"
        crashlytics.log(fullMsg)
    }

    fun recordException(e: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (e == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null)
        } else {
            crashlytics.recordException(e)
        }
    }

    /** The crash reporting client; AppInitializer names the signed-in driver on it. */
    val client = Client()

    /** Tags later crash reports with the signed-in user. */
    class Client {
        var userId: String? = null
        var userName: String? = null

        fun setUser(id: String, name: String?) {
            userId = id
            userName = name
            // The crash log carries the user, so reports after this line name the driver.
            FirebaseCrashlytics.getInstance().log("User: $id ($name)")
        }
    }
}
