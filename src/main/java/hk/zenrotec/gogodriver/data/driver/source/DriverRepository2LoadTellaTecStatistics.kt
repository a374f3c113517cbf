/*
 * Fetches TellaTec statistics directly from the api, with no caching.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsResponse

internal suspend fun DriverRepository2.loadTellaTecStatistics(): TellaTecStatisticsResponse {
    return api.getTellaTecStatistics()
}
