/*
 * Calls api.setDocumentExpiryAlert with the driver's id as a string and returns its ShowAlert.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.net.ShowAlert

internal suspend fun DriverRepository2.setDocumentExpiryAlert(driver: Driver): ShowAlert {
    return api.setDocumentExpiryAlert(driver.id.toString())
}
