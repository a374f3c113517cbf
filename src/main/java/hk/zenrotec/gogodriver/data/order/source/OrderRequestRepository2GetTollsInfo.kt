/*
 * Returns cached vehicleTolls, fetching and storing them from the API while null.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.VehicleToll

private suspend fun OrderRequestRepository2.getTollsInfo(): Map<String, VehicleToll> {
    return vehicleTolls ?: api.getTolls().also { vehicleTolls = it }
}
