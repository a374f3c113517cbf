/*
 * Returns the host activity's viewModelStore for type 0, and its default creation extras
 * otherwise. requireActivity throws when the fragment is detached.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

// Store provider for WalletFragment
class WalletStoreProvider(
    private val fragment: WalletFragment,
    private val providerType: Int
) : (() -> Any) {
    override fun invoke(): Any = when (providerType) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
