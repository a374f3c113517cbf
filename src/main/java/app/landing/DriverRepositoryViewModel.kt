package app.landing

import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider

/**
 * driverRepository2 is only a constructor parameter and is not stored as a property.
 */
class DriverRepositoryViewModel(
    driverRepository2: DriverRepository2,
    val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    var ready = false

    /**
     * When set, the next region-filter result also refreshes all orders, once (MultiLambda kind 19
     * reads and clears it).
     */
    var isRefreshAfterFilterSet = false

}
