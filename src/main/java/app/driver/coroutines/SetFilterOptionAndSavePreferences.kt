package app.driver.coroutines

import app.order.ui.FilterOption

suspend fun setFilterOptionAndSavePreferences(viewModel: OrderListViewModel, filterOption: FilterOption) {
    // Preferences are saved after the option is set.
    viewModel.driverRepository.setFilterOption(filterOption)
    viewModel.savePreferences()
}
