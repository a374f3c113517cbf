// Stands in for com.braze.push.BrazeFirebaseMessagingService of Braze's UI library
// (com.braze:android-sdk-ui). The library is served, but its resources do not link with Debian's
// aapt 1 here. Written from the app's one call (HandlePushMessageJob offers each push that Intercom
// did not claim to Braze, and handles it itself when Braze does not): the stand-in shows no Braze
// notifications, so it claims no message.
package com.braze.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object BrazeFirebaseMessagingService {
    /** Whether Braze took the message; the stand-in never does. */
    @JvmStatic
    fun handleBrazeRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false
}
