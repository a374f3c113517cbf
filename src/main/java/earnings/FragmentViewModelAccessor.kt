/*
 * Returns the host activity's viewModelStore for kind 0, otherwise its
 * defaultViewModelCreationExtras; requireActivity throws when the fragment is detached.
 */
package earnings

import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment

class FragmentViewModelAccessor(private val fragment: EarningV2Fragment, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
