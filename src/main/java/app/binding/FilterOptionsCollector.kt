/*
 * Passes each filter-options flow value to the binder, suspending while it collects.
 */
package app.binding

class FilterOptionsCollector(private val viewModel: DrivingModeRegionBinder) {

    suspend fun collectFilterOptions() {
        viewModel.rootViewModel.driverRepository.filterOptionFlow.collect { viewModel.updateFilterOptions(it) }
    }
}
