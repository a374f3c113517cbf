// Stands in for the Sendbird Chat SDK's log level (com.sendbird.android.LogLevel), which no
// registry serves.
package com.sendbird.android

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
}
