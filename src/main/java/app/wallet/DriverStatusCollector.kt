/*
 * Suspends while walletConfig.second is collected into AdvertisementEventCollector kind 1.
 */
package app.wallet

suspend fun collectDriverStatus(viewModel: WalletViewModel) {
    viewModel.walletConfig.second
        .collect(AdvertisementEventCollector(viewModel, 1))
}
