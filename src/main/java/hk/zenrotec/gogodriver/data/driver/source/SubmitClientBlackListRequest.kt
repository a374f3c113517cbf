package hk.zenrotec.gogodriver.data.driver.source

import Wk.O_2
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody

internal suspend fun DriverRepository2.submitClientBlackListRequest(client: ClientBlackListBody): O_2<Unit> {
    // The body is forwarded unchanged; no driver or settings data is added.
    return api.submitClientBlackList(client)
}
