/*
 * Sets the view model's hasFilter from the driver's roles: drivers take the transport flag, and
 * couriers take the delivery flag unless hasFilter is already true.
 */
package app.driver

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.Driver

suspend fun TransactionHistoryViewModel.driverFilterLoader(driver : Driver?)  {
    var flagManager = featureFlagManager
    var filterFlag = this.hasFilter
    // A null driver or a non-driver leaves hasFilter untouched, and missing flags count as off.
    if(driver?.isDriver ?: false) {
        filterFlag.set(flagManager.getFlag(FeatureFlag.RECORD_FILTER_TRANSPORT)?.isOn() ?: false)
    }

    // A courier keeps an already enabled filter, else the delivery flag decides
    if(driver?.isCourier ?: false) {
        if(filterFlag.get()) {
            filterFlag.set(true)
        } else {
                filterFlag.set(flagManager.getFlag(FeatureFlag.RECORD_FILTER_DELIVERY)?.isOn() ?: false)
        }
    }

}
