/*
 * Tracking client settings: an API key plus a debug switch that defaults to false.
 */
package app.split.config

data class SplitTrackConfig(
    val enableDebug: Boolean = false,
    val keyApi: String
)
