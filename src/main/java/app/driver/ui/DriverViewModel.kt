package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import camera.capture.BaseViewModel
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date

/**
 * The driving-licence upload form (FragmentUploadDriverLicenseBinding): the licence number, its
 * expiry date and text, the expiry error and the submit state (the photo is the base view model's).
 */
class DriverViewModel(
    driverRepository: DriverRepository2,
    exceptionHandler: ChatErrorHandler
) : BaseViewModel(
    exceptionHandler
) {
    val driverRepository: DriverRepository2 = driverRepository
    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends. A slow collector sees only the
     * latest pending event, and emissions with no collector are lost.
     */
    // The form's result: 0 once the upload succeeded, else the string resource of the error
    // (UploadDocumentActivity's TaggedLambda kind 4 shows it).
    val errorEvents3: MutableSharedFlow<Int> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This uses the same non-suspending, drop-oldest setup as errorEvents3. Tapping the expiry
     * field emits the date the picker opens on.
     */
    val scope: MutableSharedFlow<Date> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // The picked expiry date as shown in the form.
    @JvmField val drivingLicenseExpiryText = ObservableField<String>()

    // The picked expiry date; null until one is picked.
    @JvmField val drivingLicenseExpiry = ObservableField<Date>()

    // The licence number typed in the form.
    @JvmField val drivingLicense = ObservableField<String>()

    // The expiry field's error text resource (0 for none).
    @JvmField val drivingLicenseExpiryError = ObservableField<Int>()

    // True while an upload runs (the submit button is disabled).
    @JvmField val loading = ObservableBoolean()

    // A newly picked expiry date clears the expiry field's error (UploadDriverLicenseFragment calls
    // this on every change of drivingLicenseExpiry).
    fun onErrorStateChanged() {
        drivingLicenseExpiryError.set(0)
    }
    // The form's licence state: each current driver's licence number and expiry (null while none
    // is on record), so the form shows what is stored until a new one is typed or picked.
    suspend fun collectLicenseState() {
        hk.zenrotec.gogodriver.data.driver.source.CurrentDriver.driverFlow.collect { driver ->
            drivingLicense.set(driver?.driverLicense?.value)
            drivingLicenseExpiry.set(driver?.licenseExpiry?.value)
        }
    }
}
