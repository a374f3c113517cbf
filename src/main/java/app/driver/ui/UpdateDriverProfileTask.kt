/*
 * Sends a profile update whose body carries only the given RemoveNet, then announces that value on
 * the view model's removeNetUpdates; anything thrown goes to the view model's exception handler.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.net.DriverProfile
import hk.zenrotec.gogodriver.data.net.DriverProfileBody
import hk.zenrotec.gogodriver.data.order.RemoveNet
import kotlinx.coroutines.CoroutineScope

class UpdateDriverProfileTask(
    val viewModel: DriverProfileViewModel,
    val removeNet: RemoveNet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.driverRepository2.updateProfile(DriverProfileBody(DriverProfile(removeNet = removeNet)))
            // Reached only when updateProfile returned without throwing, so collectors never see a
            // value whose update failed.
            viewModel.removeNetUpdates.emit(removeNet)
        } catch (e: Throwable) {
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
