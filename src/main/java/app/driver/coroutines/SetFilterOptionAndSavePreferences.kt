package app.driver.coroutines

import app.order.ui.FilterOption
import kotlin.jvm.internal.Ref

suspend fun setFilterOptionAndSavePreferences(viewModel: OrderListViewModel, filterRef: Ref.ObjectRef<*>) {
    // element must hold a FilterOption or the cast throws; preferences are saved after it is set.
    viewModel.driverRepository.setFilterOption(filterRef.element as FilterOption)
    viewModel.savePreferences()
}
