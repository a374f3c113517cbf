/*
 * Reads Android system state through the given Context: installed and enabled accessibility
 * services, the accessibility setting, the mock-location app-op and USB debugging. Each method is
 * an independent query. There are no shared fields and no required call order, and the service-id
 * lists are built fresh on every call.
 */
package app.util4

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AppOpsManager
import android.content.Context
import android.content.IntentFilter
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import app.log2.Logger2

class DeviceStateChecker constructor(
    val context: Context
) {
    /**
     * Returns the ids of every installed accessibility service, enabled or not, or an empty list
     * when there are none.
     */
    fun getInstalledServiceIds(): ArrayList<String> {
        val installedAccessibilityServices: List<AccessibilityServiceInfo> =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .installedAccessibilityServiceList
        val serviceIds = ArrayList<String>(installedAccessibilityServices.size)
        for (service in installedAccessibilityServices) {
            serviceIds.add(service.id)
        }
        return serviceIds
    }

    /**
     * A feedback-type mask of -1 has every bit set, so enabled services of any feedback type are
     * included.
     */
    fun getEnabledServiceIds(): ArrayList<String> {
        val enabledAccessibilityServices: List<AccessibilityServiceInfo> =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .getEnabledAccessibilityServiceList(-1)
        val serviceIds = ArrayList<String>(enabledAccessibilityServices.size)
        for (service in enabledAccessibilityServices) {
            serviceIds.add(service.id)
        }
        return serviceIds
    }

    /**
     * Returns null instead of false when the setting is absent, so callers can tell "unknown" from
     * "off". Throws IllegalStateException when no logger exists and Logger2.strictMode is set.
     */
    fun isAccessibilityEnabled() : Boolean? {
        return try {
            // Only a stored value of exactly 1 counts as on; any other stored value gives false
            // rather than null.
            val enabled = Settings.Secure.getInt(
                context.contentResolver,
                android.provider.Settings.Secure.ACCESSIBILITY_ENABLED
            ) == 1

            enabled
        } catch (e: Settings.SettingNotFoundException) {
            val message = "inaccessibilityServiceEnabled $e"
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.error("AutoDetector", message)
            }
            null
        }
    }

    /**
     * Checks the mock-location app-op for this process's uid under the fixed package name. Only
     * MODE_ALLOWED gives true; ignored, errored or default modes all give false.
     */
    fun isMockLocationAllowed() : Boolean {
        val opsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val allowed = opsManager.checkOpNoThrow(
            "android:mock_location",
            android.os.Process.myUid(),
            "com.example.driverapp"
            ) == AppOpsManager.MODE_ALLOWED
        return allowed
    }

    /**
     * True when USB debugging is switched on and the phone is connected over USB (the last sticky
     * USB state broadcast says connected).
     */
    fun hasUsbDebuggingConnected(): Boolean {
        // A missing ADB_ENABLED setting defaults to 0, which counts as off and skips the USB
        // check.
        val adbEnabled = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0
        if (!adbEnabled) {
            return false
        }
        // Registering a null receiver does not subscribe to anything. It only returns the last
        // sticky USB_STATE intent, or null if none was sent, and null makes the result false.
        val usbState = context.registerReceiver(null, IntentFilter("android.hardware.usb.action.USB_STATE"))
        return usbState?.getBooleanExtra("connected", false) == true
    }
}
