// Stands in for com.braze.push.BrazeNotificationUtils of Braze's UI library (com.braze:android-sdk-ui).
// The library is served, but its resources do not link with Debian's aapt 1 here. Written from the
// app's one call (BrazeBroadcastReceiver hands it the intent of an opened push notification that
// the app does not route itself): the user is taken into the app, at its launcher screen, with the
// notification's extras.
package com.braze.push

import android.content.Context
import android.content.Intent

object BrazeNotificationUtils {
    @JvmStatic
    fun routeUserWithNotificationOpenedIntent(context: Context, intent: Intent) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.extras?.let { launchIntent.putExtras(it) }
        // Started from a receiver's context, so it needs a task of its own.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(launchIntent)
    }
}
