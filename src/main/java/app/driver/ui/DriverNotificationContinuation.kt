/*
 * Sets the view model's showProgress flag: false for anyone who is not a driver, otherwise true
 * only when the transport order notification flag exists and is on.
 */
package app.driver.ui

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.Driver

suspend fun AccountViewModel.updateDriverStatus(driver: Driver) {
    val notificationEnabled = showProgress
    if (!driver.isDriver) {
        notificationEnabled.set(false)
        return
    }
    val flag = featureFlagManager.getFlag(FeatureFlag.TRANSPORT_ORDER_NOTIFICATION)
    val enabledState = flag != null && flag.isOn()
    notificationEnabled.set(enabledState)
}
