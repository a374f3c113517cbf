package app.dashboard

import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

// Id 0 supplies the view model factory, any other id the hosting LandingActivity.
class DashboardProvider(private val fragment: DashboardStatisticsFragment, private val id: Int) : () -> Any {
    /**
     * Any nonzero id throws if the fragment is detached or hosted by another activity.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> fragment.viewModelFactory
            else -> fragment.activity as LandingActivity
        }
    }
}
