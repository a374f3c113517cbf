// Stands in for com.google.firebase.perf.metrics.Trace of Firebase Performance Monitoring, which
// no registry here serves: a named measurement with attributes and counters, kept in memory.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = LinkedHashMap<String, String>()
    private val metrics = LinkedHashMap<String, Long>()

    var startTimeMillis: Long = -1L
        private set
    var stopTimeMillis: Long = -1L
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopTimeMillis = System.currentTimeMillis()
    }

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getAttribute(key: String): String? = attributes[key]

    fun putMetric(name: String, value: Long) {
        metrics[name] = value
    }
}
