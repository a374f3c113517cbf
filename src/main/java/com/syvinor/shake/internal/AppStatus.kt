package com.syvinor.shake.internal

/**
 * Process-wide state of the bug-report module: whether the server reported the app archived or
 * its api key invalid (then ApiStatusInterceptor refuses further requests), and what the Shake
 * screen is doing.
 */
object AppStatus {
    @Volatile
    private var appArchived = false
    @Volatile
    private var apiKeyInvalid = false
    @Volatile
    private var shakeActive = false
    @Volatile
    private var screenshotRequested = false
    @Volatile
    private var videoRecording = false

    fun isAppArchived(): Boolean = appArchived

    fun setAppArchived(archived: Boolean) {
        appArchived = archived
    }

    fun isApiKeyInvalid(): Boolean = apiKeyInvalid

    fun setApiKeyInvalid(invalid: Boolean) {
        apiKeyInvalid = invalid
    }

    fun setShakeActive(active: Boolean) {
        shakeActive = active
    }

    fun setScreenshotRequested(requested: Boolean) {
        screenshotRequested = requested
    }

    fun setVideoRecording(recording: Boolean) {
        videoRecording = recording
    }
}
