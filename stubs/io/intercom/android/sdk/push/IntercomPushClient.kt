// Stands in for io.intercom.android.sdk.push.IntercomPushClient of the Intercom Android SDK (see
// ../Intercom.kt): the SDK's push-message client; the stand-in receives no pushes.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    /** No push is Intercom's here: the stand-in has no Intercom server. */
    fun isIntercomPush(data: Map<String, String>): Boolean = false

    /** Never reached while isIntercomPush answers false; the stand-in shows nothing. */
    fun handlePush(application: Application, data: Map<String, String>) {}

    /** Registers the device's push token with Intercom; the stand-in has no Intercom server to tell. */
    fun sendTokenToIntercom(application: Application, token: String) {}
}
