package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import web.ObserveLoadingCoroutine
import kotlin.Unit

/**
 * Returns the API result as is; nothing local is cleared here.
 */
internal suspend fun DriverRepository2.logoutResponse(): ObserveLoadingCoroutine<Unit> {
    return api.logout()
}
