package app.settings

/** The driver's language settings, as the screens and repositories read them. */
interface ConfigManager {
    /** The app language the driver chose. */
    var language: AppLocale
}
