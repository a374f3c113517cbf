package app.driver.coroutines

import hk.zenrotec.gogodriver.data.net.models.DriverStatus

/**
 * What the order list shows for the driver: PairDriverMerger (kind 0) builds it from the status
 * paired with the network flag, and the busy flag paired with the orders.
 */
data class DriverOrderState(
    val status: DriverStatus?,
    val shouldUpdateState: Boolean,
    val isBusy: Boolean,
    val orders: List<*>?,
)
