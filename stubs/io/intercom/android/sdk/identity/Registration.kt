// Stands in for io.intercom.android.sdk.identity.Registration of the Intercom Android SDK (see
// ../Intercom.kt): the identity a user is registered under.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var userId: String? = null
        private set

    fun withUserId(userId: String): Registration = apply { this.userId = userId }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
