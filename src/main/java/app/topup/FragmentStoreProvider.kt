/*
 * Two Function0 suppliers for a TopUpFragment that return its host activity's ViewModelStore and
 * default creation extras, so view models are scoped to the activity; requireActivity throws when
 * the fragment is detached.
 */
package app.topup

import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import kotlin.jvm.functions.Function0

internal class FragmentStoreProvider(private val fragment: TopUpFragment) : Function0<Any> {
    override fun invoke(): Any = fragment.requireActivity().viewModelStore
}

internal class FragmentStoreProvider2(private val fragment: TopUpFragment) : Function0<Any> {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelCreationExtras
}
