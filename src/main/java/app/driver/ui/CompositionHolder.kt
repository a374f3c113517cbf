package app.driver.ui

import app.core3.AppComponent
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the vehicle licence form's submit (FragmentUploadVehicleLicenseBindingImpl
 * launches it as `CompositionHolder(viewModel, photoPath, expiryDate, null)` once the photo and a
 * current expiry date are there and loading is set): uploads the licence through the driver
 * repository, then sends the bare message (0) the screen shows after an upload; a failure goes to
 * the app's error handler. loading is cleared either way.
 */
class CompositionHolder(
    private val viewModel: DatePickerViewModel,
    private val photoPath: String,
    private val expiryDate: Date,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val component = ZenroTecDriverApplication.instance.applicationComponent as AppComponent
        try {
            component.driverRepository.uploadVehicleLicense(photoPath, expiryDate)
            viewModel.messageChannel.emit(0)
        } catch (e: Exception) {
            component.exceptionHandler.handleException(e)
        } finally {
            viewModel.loading.set(false)
        }
    }
}
