// Stands in for io.intercom.android.sdk.Intercom of the Intercom Android SDK (customer support
// chat). The SDK is served (io.intercom.android:intercom-sdk-base), but its resources need
// material >= 1.6 and its composer libraries and do not link with Debian's aapt 1 here. This
// stand-in only records the set-up that the application makes; it opens no support chat.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val apiKey: String, val appId: String) {

    /** The user registered by [registerIdentifiedUser], until [logout]. */
    @Volatile
    var registration: Registration? = null
        private set

    /** The attributes last sent by [updateUser]. */
    @Volatile
    var userAttributes: UserAttributes? = null
        private set

    /** Would open the support chat at [space]; this stand-in opens nothing. */
    fun present(space: IntercomSpace) {
    }

    /** Would open the message composer with [initialMessage]; this stand-in opens nothing. */
    @JvmOverloads
    fun displayMessageComposer(initialMessage: String = "") {
    }

    /** Records [registration] as the signed-in user. */
    fun registerIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    /** Records [userAttributes] for the registered user and reports success to [callback]. */
    fun updateUser(userAttributes: UserAttributes, callback: IntercomStatusCallback) {
        this.userAttributes = userAttributes
        callback.onSuccess()
    }

    /** Forgets the registered user and its attributes. */
    fun logout() {
        registration = null
        userAttributes = null
    }

    companion object {
        @Volatile
        private var instance: Intercom? = null

        /** Sets up the support chat for [application] with the workspace's key and id. */
        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom(apiKey, appId)
        }

        /** The client set up by [initialize]; throws when it has not run. */
        @JvmStatic
        fun client(): Intercom =
            instance ?: throw IllegalStateException("Intercom.initialize has not been called")
    }
}
