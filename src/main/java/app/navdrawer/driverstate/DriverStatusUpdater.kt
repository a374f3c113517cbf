/*
 * Sends the given status to the repository. Only when that succeeds does it launch a contract-jobs
 * reload in the view model's scope, so the contract count refreshes after every successful status
 * change.
 */
package app.navdrawer.driverstate

import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import java.io.IOException
import kotlinx.coroutines.launch

class DriverStatusUpdater(private val viewModel: DriverStatusViewModel, private val status: DriverStatus) {
    suspend fun run() {
        try {
            viewModel.driverRepository.updateStatus(status)
        } catch (exception: IOException) {
            // An IOException from updateStatus stops the method here, so no reload is launched.
            return
        }
        try {
            viewModel.scope.launch { ContractJobsLoader(this@DriverStatusUpdater.viewModel).run() }
        } catch (exception: IOException) {
        }
    }
}
