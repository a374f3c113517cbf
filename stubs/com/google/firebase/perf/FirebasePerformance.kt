// Stands in for com.google.firebase.perf.FirebasePerformance of Firebase Performance Monitoring,
// which no registry here serves. It hands out traces that measure locally and send nothing.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    /** A new, not yet started trace named [name]. */
    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance

        /** Creates the trace [name] and starts it. */
        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}
