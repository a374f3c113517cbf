package debugtools

import android.app.Application

/**
 * Settings for the in-app debug tools; [configure] runs once on the config when the tools are
 * installed.
 */
class DebugToolsConfig(val configure: DebugToolsConfig.() -> Unit) {
    /** Whether the debug tools may show anything; this release build has none to show. */
    var enabled: Boolean = false
}

/**
 * Installs the in-app debug tools for the application. A release build ships no debug tool, so
 * installing records the configuration and shows nothing.
 */
object DebugTools {
    var config: DebugToolsConfig? = null
        private set

    @JvmStatic
    fun install(application: Application, config: DebugToolsConfig) {
        config.configure(config)
        this.config = config
    }
}
