package analytics.config

/** The analytics platforms the app reports to; each [ConfigEntry] names one. */
enum class ProviderType {
    MIXPANEL,
    APP_FLYER,
    SPLIT,
    BRAZE,
}
