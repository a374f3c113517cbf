package app.locale

/** The source of the app's translated strings that a [LocaleManager] is set up with. */
enum class LocalizationKind {
    FAKE,
}
