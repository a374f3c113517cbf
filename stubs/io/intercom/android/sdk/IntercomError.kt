// Stands in for io.intercom.android.sdk.IntercomError of the Intercom Android SDK (see
// Intercom.kt): why a call to the support chat failed.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
