package app.wallet

/**
 * Which transaction history the wallet screen opens (WithdrawViewModel.submitEvents, handled by
 * WalletCallback): the top-ups, or the withdrawals (passed on to the history screen as 1).
 */
enum class WalletHistoryType {
    TOP_UP_HISTORY,
    WITHDRAW_HISTORY,
}
