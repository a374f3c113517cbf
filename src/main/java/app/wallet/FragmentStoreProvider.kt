/*
 * On each call, returns the host activity's viewModelStore for kind 0, or its
 * defaultViewModelCreationExtras for any other kind.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.TaxInvoiceFragment

class FragmentStoreProvider(val fragment: TaxInvoiceFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return if (kind == 0) fragment.requireActivity().viewModelStore else fragment.requireActivity().defaultViewModelCreationExtras
        }

}
