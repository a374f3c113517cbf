/*
 * Writes the bug-report module's messages to the Android log at debug, info, warning or error
 * level, all under one tag.
 */
package com.syvinor.shake.internal

import android.util.Log

/**
 * The bug-report module's log, under the tag "Shake".
 */
object ShakeLogger {
    private const val TAG = "Shake"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
