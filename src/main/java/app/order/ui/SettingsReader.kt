package app.order.ui

import settings.DriverSettings

/**
 * getFirstSetting throws when the values list is empty or its first element is not a Number; toInt
 * truncates any fraction.
 */
object SettingsReader {
    @JvmField
    val defaultAction = SettingsReaderAction(0)

    // Returns the first value of the settings list as an Int
    @JvmStatic
    fun getFirstSetting(settings: DriverSettings): Int = (settings.getValues()[0] as Number).toInt()
}
