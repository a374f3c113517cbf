/*
 * Feature-flag client settings; keyApi and attributes must be given, and the other fields have
 * defaults.
 */
package app.split.config

data class SplitFeatureFlagConfig(
        val enableDebug: Boolean = false,

        // in seconds
        val timeout: Long = 20,

        val keyApi: String,

        val refreshRate: Int = 300,

        val defaultValueOn: String = "on",

        // map of attributes
        val attributes: LinkedHashMap<String, Any>
)
