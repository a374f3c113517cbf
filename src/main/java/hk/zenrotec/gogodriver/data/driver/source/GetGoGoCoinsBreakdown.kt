/*
 * Returns the GoGo coin credit breakdown straight from api's getGoGoCoins call.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.CreditBreakdownResponse

suspend fun DriverRepository2.getGoGoCoinsBreakdown(): CreditBreakdownResponse {
    return api.getGoGoCoins()
}
