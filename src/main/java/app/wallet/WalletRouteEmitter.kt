package app.wallet

/**
 * Emits the route to the error channel, or paired with the target to the withdraw channel
 */
suspend fun WalletViewModel.walletRouteEmitter(route: String, target: String) {
    // Routes containing "gogovandriver" skip the withdraw channel, so target is dropped.
    if (route.contains("gogovandriver")) errorChannel.emit(route)
    else withdrawChannel.emit(route to target)
}
