/*
 * Runs one of several operations on a LandingActivity, chosen by kind, when invoked as a function.
 * The kinds open the store or app settings, show an update message, request permissions, proceed,
 * or record the driving-mode start time. Kind 18 builds and shows the document-expiry dialog. Its
 * positive button builds a kind-10 action, which launches the expiry coroutine. Kinds 2 and 3 do
 * the same thing.
 */
package app.core3

import hk.zenrotec.gogodriver.R
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.dialog.AlertBuilder as AlertDialogBuilder
import app.landing.setDocumentExpiryAlertCoroutine
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.launch
import app.util4.openAppSettings
import util.redirectToStore
import util.requestMissingPermissions

/**
 * Action of a [LandingActivity], selected by [kind].
 */
class LandingActivityAction(
    val activity: LandingActivity,
    val kind: Int
) : () -> Any? {

    /**
     * Kinds 9 and 11 to 15 all return the view model factory; no kind outside 0 to 18 is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                redirectToStore(activity)
                return Unit
            }
            1 -> {
                val string = activity.getString(R.string.app_update_available)
                activity.intercomConnector.displayMessage(string)
                return Unit
            }
            2 -> {
                openAppSettings(activity)
                return Unit
            }
            3 -> {
                openAppSettings(activity)
                return Unit
            }
            4 -> {
                // The store is opened from the activity held by deepLinkHandler, not from this
                // activity.
                redirectToStore(activity.deepLinkHandler.activity)
                return Unit
            }
            // Mode 0 is MODE_PRIVATE. Because of the safe calls, this returns null if a step
            // yields null and Unit otherwise; apply() writes in the background. elapsedRealtime
            // counts milliseconds since boot, so the stored value can only be compared within the
            // same boot. The value of testPatch is not used, but let still reads it.
            5 -> {
                // Records when driving mode started; testPatch has to be injected before.
                return activity.getSharedPreferences("driving_mode_start_time", 0)
                    ?.edit()
                    ?.putLong("driving_mode_start_time", activity.testPatch.let { SystemClock.elapsedRealtime() })
                    ?.apply()
            }
            6 -> {
                requestMissingPermissions(activity, activity.requiredPermissions(), 1222)
                return Unit
            }
            7 -> {
                activity.proceed()
                return Unit
            }
            8 -> {
                // Both location permissions are requested together. The result reaches the
                // activity's onRequestPermissionsResult with request code 5.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    5
                )
                return Unit
            }
            9 -> return activity.viewModelFactory
            10 -> {
                // The document-expiry alert's positive button (kind 18): records the alert with the
                // server, as the landing screen's own expiry alert does. It runs in lifecycleScope, so
                // it is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch { activity.setDocumentExpiryAlertCoroutine() }
                return Unit
            }
            11 -> return activity.viewModelFactory
            12 -> return activity.viewModelFactory
            13 -> return activity.viewModelFactory
            14 -> return activity.viewModelFactory
            15 -> return activity.viewModelFactory
            18 -> {
                val builder = AlertDialogBuilder(activity.getString(R.string.document_expiry_title))
                builder.setDescription(activity.getString(R.string.document_expiry_message))
                val footnoteText = activity.getString(R.string.document_renewal_footnote)
                val footnoteLink = activity.getString(R.string.document_renewal_link)
                builder.footnoteText = footnoteText
                builder.footnoteLink = footnoteLink
                // Each click makes a new kind-10 action and invokes it at once.
                builder.setPositiveButton(activity.getString(R.string.document_expiry_renew)) { LandingActivityAction(activity, 10)() }
                // The negative button adds no action of its own.
                builder.setNegativeButton(activity.getString(R.string.later)) { }
                // The dialog is added to supportFragmentManager under the tag
                // "document_expiry_alert".
                builder.build().show(activity.supportFragmentManager, "document_expiry_alert")
                return Unit
            }
        }
        // Kinds 16 and 17, and any other unmatched int, fall out of the when and land here.
        throw IllegalArgumentException("kind $kind")
    }
}
