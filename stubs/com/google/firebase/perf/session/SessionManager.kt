// Stands in for com.google.firebase.perf.session.SessionManager of Firebase Performance
// Monitoring, which no registry here serves (see FirebasePerformance.kt): the one shared object
// that app.order.ui.ServiceFactory2 hands out; it tracks no sessions.
package com.google.firebase.perf.session

class SessionManager private constructor() {
    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
