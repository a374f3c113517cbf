// Stands in for com.google.firebase.perf.metrics.HttpMetric of Firebase Performance Monitoring,
// which no registry here serves: one network request's measurement (times, sizes, status and
// attributes), kept in memory and sent nowhere.
package com.google.firebase.perf.metrics

class HttpMetric(val url: String, val httpMethod: String) {
    private val attributes = LinkedHashMap<String, String>()

    var startTimeMillis: Long = -1L
        private set
    var stopTimeMillis: Long = -1L
        private set
    var requestPayloadSize: Long = -1L
        private set
    var responsePayloadSize: Long = -1L
        private set
    var httpResponseCode: Int = -1
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopTimeMillis = System.currentTimeMillis()
    }

    fun setRequestPayloadSize(bytes: Long) {
        requestPayloadSize = bytes
    }

    fun setResponsePayloadSize(bytes: Long) {
        responsePayloadSize = bytes
    }

    fun setHttpResponseCode(code: Int) {
        httpResponseCode = code
    }

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getAttribute(key: String): String? = attributes[key]
}
