// Stands in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics, an analytics
// service that needs an initialised Firebase app. One instance per process; it records nothing.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
