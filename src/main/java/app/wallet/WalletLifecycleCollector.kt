package app.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

// Observe event
suspend fun walletLifecycleCollector(baseActivity: FragmentActivity, fragment: WalletFragment) {
    (baseActivity as BaseActivity)
        .eventFlow
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        .collect(WalletCollector(fragment, 0))
}
