// Stands in for io.intercom.android.sdk.IntercomSpace of the Intercom Android SDK: the part of the
// support chat that Intercom.present opens (the callers here open Home and Messages).
package io.intercom.android.sdk

enum class IntercomSpace {
    Home,
    Messages,
}
