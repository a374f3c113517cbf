package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DriverGoGoCoinsBreakdown

/**
 * Copies the driver with a fresh coin balance given under the coin response's names: [credits] is
 * the coin total (Driver's gogoCoins) and [availableCredits] the available coins, which Driver keeps
 * in its breakdown. A null [credits] or [availableCredits] keeps the value passed beside it.
 */
fun Driver.copy(
    gogoCoins: Double?,
    gogoCoinsBreakdown: DriverGoGoCoinsBreakdown?,
    credits: Double?,
    availableCredits: Double?
): Driver = copy(
    gogoCoins = credits ?: gogoCoins,
    gogoCoinsBreakdown = if (availableCredits != null) {
        gogoCoinsBreakdown?.copy(availableGogoCoins = availableCredits)
    } else {
        gogoCoinsBreakdown
    }
)
