/*
 * Merges the chosen options into the repository's current filter, stores it and saves the order
 * preference; success sends 0 on vehicleTypeSubject, a failure goes to the exception handler, and
 * applying always ends false.
 */
package app.order.ui

internal class FilterApplyJob(
    private val viewModel: OrderFilterViewModel,
    private val options: FilterOption
) {
    suspend fun run() {
        val applying = viewModel.applying
        val repository = viewModel.driverRepository
        val current = repository.filterOptionFlow.value
        val merged = current.mergeFilters(options)
        repository.setFilterOption(merged)
        try {
            repository.putOrderPreference()
            viewModel.vehicleTypeSubject.onNext(0)
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        } finally {
            applying.set(false)
        }
    }
}
