package input

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash reporter's report channel ([analytics.crash.CrashReporter.protocol], kind 6): a
 * failure handed to [report] is recorded as a non-fatal crash.
 */
class CrashReportChannel(val kind: Int) {

    fun report(throwable: Throwable, flags: Int) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** Tags later reports with the signed-in driver (AppInitializer, once the stored driver is read). */
    fun setUser(id: String, name: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(id)
        crashlytics.setCustomKey("name", name ?: "")
    }
}
