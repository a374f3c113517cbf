/*
 * Handles Braze push broadcasts whose action names are prefixed with this app's package name. For
 * a received push, it only logs and flags uninstall-tracking pushes. For an opened push, a
 * CONTENTFUL instruction that carries a content id opens the content page directly, and anything
 * else goes to Braze's own routing. Any other action is logged and ignored.
 */
package hk.zenrotec.gogodriver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationUtils

import hk.zenrotec.gogodriver.contentpage.ContentPageActivity

import java.util.Locale

/**
 * Receiver handling Braze push notification intents.
 */
class BrazeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = context.packageName

        // For example, package p gives p.com.braze.push.intent.NOTIFICATION_RECEIVED, so both
        // expected actions depend on the running package.
        val receivedAction = "$packageName.com.braze.push.intent.NOTIFICATION_RECEIVED"
        val openedAction = "$packageName.com.braze.push.intent.NOTIFICATION_OPENED"

        val action = intent.action
        Log.d("Braze", "Received intent with action %s".format(Locale.ROOT, action))
        when {
            receivedAction == action -> {
                Log.d("Braze", "Received push notification.")
                // The payload is read only to detect uninstall tracking; nothing else is done with
                // a received push.
                val payload = BrazeNotificationPayload(intent.extras)
                if (payload.isUninstallTrackingPush) {
                    Log.d("Braze", "Got uninstall tracking push")
                }
            }
            openedAction == action -> {
                // Both values sit in a nested bundle under "extra". A missing bundle or key yields
                // null, which sends the intent to Braze routing.
                val bundle = intent.extras?.getBundle("extra")
                val instruction = bundle?.getString("instruction")
                val contentfulId = bundle?.getString("contentfulId")

                if (instruction == "CONTENTFUL" && contentfulId != null) {
                    // Show the content page directly
                    val contentIntent = Intent(context, ContentPageActivity::class.java).apply {
                        putExtra("announcement_directly_show_content_page_key", true)
                        putExtra("announcement_directly_show_content_page_key_id", contentfulId)
                        // A receiver context is not an activity, so NEW_TASK is needed. CLEAR_TOP
                        // with SINGLE_TOP reuses an existing content page on top instead of
                        // stacking another.
                        flags =
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                    context.startActivity(contentIntent)
                } else {
                    // Pass to Braze
                    BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
                }
            }
            else -> Log.d(
                "Braze",
                "Ignoring intent with unsupported action %s".format(Locale.ROOT, action)
            )
        }
    }
}
