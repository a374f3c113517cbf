/*
 * Calls api.logout and hands back the raw Retrofit Response, whose body is Unit.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import retrofit2.Response
import kotlin.Unit

internal suspend fun DriverRepository2.logoutResponse(): Response<Unit> {
    return api.logout()
}
