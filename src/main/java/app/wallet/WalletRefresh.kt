package app.wallet

import hk.zenrotec.gogodriver.data.topup.Status

/**
 * One balance load of the wallet screen as WithdrawViewModel.bindBalancesFlow publishes it on
 * refreshEvents; WalletFragment shows its status (error banner and wallet row).
 */
class WalletRefresh(val status: WalletRefreshState)

/** Whether the wallet's balances failed to load while the rest of the screen did not. */
class WalletRefreshState(private val walletError: Boolean) {

    fun isWalletOnlyError(): Boolean = walletError

    /** The status the wallet row shows: FAILED after a failed balance load, else APPROVED. */
    fun getWalletRefreshStatus(walletOnlyError: Boolean): Status =
        if (walletOnlyError) Status.FAILED else Status.APPROVED
}
