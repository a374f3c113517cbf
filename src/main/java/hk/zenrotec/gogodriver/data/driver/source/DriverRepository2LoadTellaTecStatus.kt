/*
 * Fetches TellaTec status from the api on each call, without caching.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse

internal suspend fun DriverRepository2.loadTellaTecStatus(): TellaTecStatusResponse {
    return api.getTellaTecStatus()
}
