package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * Returns the activity's ViewModelStore for index 0, otherwise the activity's default creation extras
 */
private fun PartnerWalletFragment.activityViewModelSource(index: Int): Any = when(index) {
    // Any index other than 0, including negatives, yields the creation extras.
    0 -> requireActivity().viewModelStore
    else -> requireActivity().defaultViewModelCreationExtras
}
