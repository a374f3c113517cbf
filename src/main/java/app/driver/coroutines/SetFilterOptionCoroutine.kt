package app.driver.coroutines

import app.order.ui.FilterOption

suspend fun SetFilterOptionCoroutine(orderListViewModel: OrderListViewModel, filterOption: FilterOption) {
        // Copy with the selection cleared
        val option = filterOption.copy(selectedIndex = -1)
        // Only the copy is stored. The caller's filterOption keeps its selectedIndex.
        orderListViewModel.driverRepository.setFilterOption(option)
    }
