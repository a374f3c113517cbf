package wallet

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The wallet's state beside its balances: [locked] turns true once the wallet PIN has been
 * entered wrongly too often (LandingNavigator.showWalletLockedDialog sets it).
 */
class BalanceTracker {
    val locked = MutableStateFlow(false)
}
