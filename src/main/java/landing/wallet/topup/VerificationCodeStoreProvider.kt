package landing.wallet.topup

import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment

class VerificationCodeStoreProvider(private val fragment: VerificationCodeFragment, private val kind: Int) {
    // kind 0 supplies the activity's store, any other value its creation extras
    operator fun invoke(): Any {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke only while attached.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
