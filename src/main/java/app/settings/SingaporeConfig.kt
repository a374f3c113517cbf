package app.settings

/**
 * The app's settings for Singapore. The withdraw screen checks for it to treat the driver as a
 * pro user; HongKongConfig is the settings class the app builds.
 */
abstract class SingaporeConfig : AppConfig
