/*
 * Emits whether the given driver's usable coins are below the settings threshold.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.driver.Driver

suspend fun CoinsBelowThreshold(coinsViewModel: DrivingModeViewModel, driver: Driver) {
    val coinsBelowThresholdFlow = coinsViewModel.coinsBelowThresholdFlow
    val threshold = coinsViewModel.settings.coinsThreshold
    // A missing breakdown counts as 0.0, so any positive threshold emits true.
    coinsBelowThresholdFlow.emit(
        (driver.gogoCoinsBreakdown?.usableGogoCoins ?: 0.0) < threshold
    )
}
