package coreconfig

import android.content.Context

/**
 * Settings of the feature-flag service: the app [context], the service's [sdkKey] and the
 * [attributes] sent with every flag query.
 */
data class CoreConfig(
    val context: Context,
    val sdkKey: String,
    val attributes: Map<String, Any>,
)
