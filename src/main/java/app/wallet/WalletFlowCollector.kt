/*
 * Collects onTransactionItemClicked into a WalletCollector of type 4 until the coroutine is
 * cancelled.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

suspend fun WalletFragment.collectWalletFlow() {
    onTransactionItemClicked.collect(WalletCollector(this, 4))
}
