/*
 * Runs one of several operations on a BaseActivity, chosen by kind, when the object is invoked as
 * a function. Most kinds act on the activity and return Unit: they open settings, return to
 * LandingActivity, finish a delivery details screen or show a message. Kinds 5 to 7 return values
 * instead: the view model factory or a new MessageView. Kind 8 syncs the two location snackbars
 * with the banner state. Any kind outside 0 to 8 resets the application.
 */
package app.core3

import hk.zenrotec.gogodriver.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.ViewGroup
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import app.log2.Logger2
import message.MessageView
import app.util4.findContentView
import app.util4.openAppSettings

/**
 * Action of a [BaseActivity], selected by [kind].
 */
class BaseActivityAction(
    val activity: BaseActivity,
    val kind: Int
) : () -> Any? {

    /**
     * Callers that need a value must pick kind 5, 6 or 7; every other kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                openAppSettings(activity)
                return Unit
            }
            1 -> {
                val intent = Intent(activity, LandingActivity::class.java)
                // With CLEAR_TOP, if a LandingActivity is already on the back stack, the
                // activities above it are finished and that instance receives the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 7)
                activity.startActivity(intent)
                return Unit
            }
            2 -> {
                // On any other activity this kind does nothing and still returns Unit.
                if (activity is DeliveryOrderDetailsActivity) {
                    activity.finish()
                }
                return Unit
            }
            3 -> {
                val string = activity.getString(R.string.navigation_cancelled)
                activity.intercomConnector.displayMessage(string)
                return Unit
            }
            4 -> {
                // Opens the system location settings; a missing settings screen is only logged.
                try {
                    val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                    // NEW_TASK starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val message = "redirectToLocationSettings $e"
                    val log = Logger2.instance
                    // Without an initialised Logger2 the error is dropped, unless strictMode is
                    // set; then an IllegalStateException is thrown from inside the catch block and
                    // leaves invoke.
                    if (log == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        log.e("utils", message)
                    }
                }
                return Unit
            }
            5 -> return activity.viewModelFactory
            6 -> {
                // The cast throws ClassCastException if the content view is not a ViewGroup.
                val group = findContentView(activity) as ViewGroup
                val string = activity.getString(R.string.driver_status_offline)
                return MessageView(string, group)
            }
            7 -> {
                val group = findContentView(activity) as ViewGroup
                val string = activity.getString(R.string.location_disabled_message)
                return MessageView(string, group)
            }
            8 -> {
                // Each snackbar is checked on its own, so one can be shown while the other is
                // dismissed. In the background neither is touched, and isLocationDisabledShown
                // keeps its value.
                if (activity.isInForeground) {
                    if (activity.bannerState().timeout.visible) {
                        activity.locationTimeoutSnackbar.snackbar.show()
                    } else {
                        activity.locationTimeoutSnackbar.snackbar.dismiss()
                    }
                }
                if (activity.isInForeground) {
                    if (activity.bannerState().disabled.visible) {
                        // The disabled message is shown only once until it is dismissed again.
                        if (!activity.isLocationDisabledShown) {
                            activity.locationDisabledSnackbar.snackbar.show()
                            activity.isLocationDisabledShown = true
                        }
                    } else {
                        activity.locationDisabledSnackbar.snackbar.dismiss()
                        // Clearing the flag here lets the next disabled state show the snackbar
                        // again.
                        activity.isLocationDisabledShown = false
                    }
                }
                return Unit
            }
            else -> {
                (activity.application as ZenroTecDriverApplication).reset()
                return Unit
            }
        }
    }
}
