package app.driver.coroutines

import app.order.ui.FilterOption

suspend fun SetFilterOptionCoroutine(orderListViewModel: OrderListViewModel, filterOption: FilterOption) {
        // Copy with the start-region level cleared (-1, no level)
        val option = filterOption.copy(immediateStartLevel = -1)
        // Only the copy is stored. The caller's filterOption keeps its level.
        orderListViewModel.driverRepository.setFilterOption(option)
    }
