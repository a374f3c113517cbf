/*
 * Asks api whether a document expiry alert applies to the driver and returns only its showAlert
 * flag.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver

suspend fun DriverRepository2.getDocumentExpiryAlert(driver: Driver): Boolean {
    // The api takes the driver id as a string.
    val response = api.getDocumentExpiryAlert(driver.id.toString())
    return response.showAlert
}
