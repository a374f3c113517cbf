package app.dashboard

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

// Id 0 supplies the activity's view model store, any other id its default creation extras.
class ActivityStateProvider(private val fragment: DashboardStatisticsFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            // Both ids call requireActivity, which throws IllegalStateException when the fragment
            // is unattached.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
