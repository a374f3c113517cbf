// Stands in for io.intercom.android.sdk.push.IntercomPushClient of the Intercom Android SDK (see
// ../Intercom.kt): the SDK's push-message client; the stand-in receives no pushes.
package io.intercom.android.sdk.push

class IntercomPushClient
