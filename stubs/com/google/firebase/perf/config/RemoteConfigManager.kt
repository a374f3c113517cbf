// Stands in for com.google.firebase.perf.config.RemoteConfigManager of Firebase Performance
// Monitoring, which no registry here serves (see FirebasePerformance.kt): the one shared object
// that app.order.ui.ServiceFactory2 hands out; it holds no configuration.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
