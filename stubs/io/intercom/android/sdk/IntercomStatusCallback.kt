// Stands in for io.intercom.android.sdk.IntercomStatusCallback of the Intercom Android SDK (see
// Intercom.kt): the result of a user update.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()

    fun onFailure(intercomError: IntercomError)
}
