/*
 * Supplies a value from the fragment's host activity on each call: kind 0 gives its
 * ViewModelStore, and any other kind gives its default creation extras.
 */
package app.earning

import hk.zenrotec.gogodriver.landing.dashboard.earning.v1.EarningV1Fragment

class ActivityStoreProvider(
    private val fragment: EarningV1Fragment,
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
