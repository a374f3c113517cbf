/*
 * Fetches the contract jobs from the repository and stores how many there are in the view model's
 * contractOrderCount; if the fetch fails, the count keeps its old value.
 */
package app.navdrawer.driverstate

class ContractJobsLoader(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        val contractJobs = try {
            viewModel.deliveryOrderRepository.getContractJobs()
        } catch (exception: Exception) {
            return
        }
        try {
            viewModel.contractOrderCount.set(contractJobs.size)
        } catch (exception: Exception) {
        }
    }
}
