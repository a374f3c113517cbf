/*
 * Rewrites the stored filter option according to its order type: type 1 gets withStartLevelOne,
 * type 0 has its source regions cleared, and any other type leaves the option unchanged.
 */
package app.driver.coroutines

import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2

internal suspend inline fun OrderListViewModel.FilterOptionUpdater() {
    driverRepository.let { repository : DriverRepository2 ->
        val current = repository.filterOptionFlow.value as FilterOption
        when (current.orderType) {
            1 -> repository.setFilterOption(current.withStartLevelOne())
            0 -> repository.setFilterOption(current.clearSourceRegions())
            1 -> repository.setFilterOption(current.withStartLevelOne())
        }

    }
}
