/*
 * Returns the hosting activity's view-model store for index 0, or its default creation extras for
 * any other index.
 */
package app.driver

import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

class ActivityStoreProvider(
    val fragment: TransactionHistoryFragment,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
