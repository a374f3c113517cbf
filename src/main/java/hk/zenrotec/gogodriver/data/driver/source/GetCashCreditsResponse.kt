/*
 * Returns api's cash credit response as is, with no transformation or caching.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.CashCreditResponse

suspend fun DriverRepository2.getCashCreditsResponse(): CashCreditResponse {
    return api.getCashCredits()
}
