// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics of Firebase Crashlytics, which
// needs an initialised Firebase app and a crash server. It sends nothing: log lines and recorded
// exceptions go to the device log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }

    fun setUserId(identifier: String) {
        Log.d(TAG, "User id: $identifier")
    }

    fun setCustomKey(key: String, value: String) {
        Log.d(TAG, "Key $key: $value")
    }
}
