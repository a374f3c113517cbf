/*
 * Turns callback results into actions on the landing screen. Each instance keeps one type code,
 * and every call casts its input to what that code expects. It then finishes the activity, nudges
 * navigation, posts a notification, follows a deep link, sets a badge or refreshes van orders.
 */
package app.landing

import android.content.Intent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.SwitchingFunction
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import app.driver2.NotificationData
import app.driver2.NotificationHelper

class LandingCallback(
    private val activity: LandingActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // The type code fixes both the action and the input type. A null or mismatched input makes
        // the cast throw, while codes 3 and 5 and any unlisted code ignore the input.
        when(type) {
            0 -> {
                if (!(input as Boolean)) {
                    activity.finish()
                }
            }
            1 -> {
                val wallet = input as Boolean
                // Without a wallet, the navigation subject receives true. With one, a payment
                // notification is posted only while usage mode is exactly "online", and it is
                // skipped if either value is null.
                if (!wallet) {
                    activity.navigationHandler.subject.onNext(true)
                } else {
                    activity.assignmentViewModel.usageMode?.value?.let { value ->
                        if (value.isNotEmpty() && value == "online") {
                            val notificationData = NotificationData(
                                activity.applicationContext,
                                activity.applicationContext.getString(R.string.notification_startedfulltimeworking),
                                Intent(activity.applicationContext, LandingActivity::class.java),
                                activity.applicationContext.getString(R.string.notification_payment_notsetup)
                            )
                            NotificationHelper.showNotification(notificationData)
                        }
                    }
                }
            }
            2 -> {
                (input as Destination).handle(activity.deepLinkHandler)
            }
            3 -> {
                activity.setBadgeVisible(R.id.wallet_id, true)
            }
            4 -> {
                // Expects a Pair of a badge view id and a visibility flag.
                val (id, status) = input as Pair<Int, Boolean>
                activity.setBadgeVisible(id, status)
            }
            5 -> {
                activity.withVanPickOrderFragment(SwitchingFunction.ReceiveOrder)
            }
            else -> {
                val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)
                if (currentFragment is VanPickOrderFragment) {
                    activity.dashboardViewModel.refresh()
                }
            }
        }
    }
}
