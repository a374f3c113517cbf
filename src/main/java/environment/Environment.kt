package environment

import android.os.Build

/**
 * The process-wide description of the device and build the app runs on. The application replaces
 * [instance] whenever it rebuilds its component, so readers see values taken at that moment.
 */
class Environment {
    val manufacturer: String = Build.MANUFACTURER ?: ""
    val model: String = Build.MODEL ?: ""
    val sdkInt: Int = Build.VERSION.SDK_INT

    companion object {
        @JvmStatic
        var instance: Environment? = null
    }
}
