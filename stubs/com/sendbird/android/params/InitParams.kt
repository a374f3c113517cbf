// Stands in for the Sendbird Chat SDK's init parameters (com.sendbird.android.params.InitParams),
// which no registry serves. Written from SendbirdConnector's call.
package com.sendbird.android.params

import android.content.Context
import chat.cache.LocalCacheConfig
import com.sendbird.android.LogLevel

class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean = false,
    val logLevel: LogLevel = LogLevel.WARN,
    val localCacheConfig: LocalCacheConfig = LocalCacheConfig()
)
