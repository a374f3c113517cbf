package app.dashboard

import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment

// Kind 0 supplies the activity's ViewModelStore, any other kind its default creation extras.
internal class ActivityStoreProvider(
    private val fragment: DashboardFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * requireActivity throws when the fragment is not attached, so invoke this only while it is
     * attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
