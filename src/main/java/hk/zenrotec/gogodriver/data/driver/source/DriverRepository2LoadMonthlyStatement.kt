/*
 * Passes the year and month unchanged to the api's monthly statement call.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.StatementInfoResponse

internal suspend fun DriverRepository2.loadMonthlyStatement(
        year: Int,
        month: Int
): StatementInfoResponse = api.getMonthlyStatement(year, month)
