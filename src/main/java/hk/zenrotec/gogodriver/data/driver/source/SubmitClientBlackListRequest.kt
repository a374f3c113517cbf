/*
 * Passes the given ClientBlackListBody unchanged to api.submitClientBlackList and returns its raw
 * Response.
 */
package hk.zenrotec.gogodriver.data.driver.source

import retrofit2.Response
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody

internal suspend fun DriverRepository2.submitClientBlackListRequest(client: ClientBlackListBody): Response<Unit> {
    return api.submitClientBlackList(client)
}
