/*
 * Holds the provider configuration list and finds a provider's entry in it.
 */
package app.analytics

import analytics.config.ConfigEntry
import analytics.config.ProviderType

class AnalyticsConfig(
    flags: Int,
    supportedConfig: List<*>?,
) {
    val supportedConfigs: List<*>?

    init {
        // Variant 1 holds caption formats and takes the list unchecked.
        when (flags) {
            1 -> supportedConfigs = supportedConfig
            else -> {
                if (supportedConfig == null) throw NullPointerException("supportedConfig")
                supportedConfigs = supportedConfig
            }
        }
    }

    fun findConfig(type: ProviderType): ConfigEntry? {
        // Returns the first element whose provider equals type, or null; throws if the list is
        // null (possible only when flags is 1) or holds a non-ConfigEntry element.
        return supportedConfigs!!.find { (it as ConfigEntry).getProvider() == type } as ConfigEntry?
    }
}
