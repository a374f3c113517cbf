package app.wallet

import app.driver3.f0_2

suspend fun collectDriverStatus(viewModel: WalletViewModel) {
    (viewModel.walletConfig.second as f0_2)
        .a
        .collect(AdvertisementEventCollector(viewModel, 1))
}
