package app.driver.coroutines

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

// Refreshes the coin balance, then reports whether the usable coins fall below the threshold.
suspend fun CoinsBalanceCheck(coinsViewModel: DrivingModeViewModel) {
    // A failed refresh returns before any comparison, so nothing is emitted.
    try {
        coinsViewModel.driverRepository.getGoGoCoins()
    } catch (e: Exception) {
        return
    }
    try {
        val coinsBelowThresholdFlow = coinsViewModel.coinsBelowThresholdFlow
        // A missing driver or breakdown counts as 0.0 coins.
        val gogoCoins = CurrentDriver.driver?.gogoCoinsBreakdown?.usableGogoCoins ?: 0.0
        val threshold = coinsViewModel.settings.coinsThreshold
        // With a threshold of 5, 4.5 usable emits true and 5.0 emits false.
        val below = gogoCoins < threshold
        coinsBelowThresholdFlow.emit(below)
    } catch (e: Exception) {
    }
}
