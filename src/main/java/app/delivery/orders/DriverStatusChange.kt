package app.delivery.orders

import hk.zenrotec.gogodriver.data.net.models.DriverStatus

/**
 * The driver's status together with the flag it was combined with (StatusPairMapper's second
 * case); the delivery order list reloads only when the status is ONLINE and the flag is off.
 */
data class DriverStatusChange(val status: DriverStatus?, val isPaused: Boolean)
