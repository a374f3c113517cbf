/*
 * Runs only the repository's setRefreshMyOrderFragment call, suspending until it returns.
 */
package app.driver2

class RefreshOrderJob(
    private val services: DriverRuntime
) {
    suspend fun run() {
        services.deliveryOrderRepository.setRefreshMyOrderFragment()
    }
}
