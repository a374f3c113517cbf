package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DriverFormViewModel (
        settings: AppConfig,
        val driverRepository2: DriverRepository2,
        exceptionHandler: ChatErrorHandler
) : BaseViewModel(exceptionHandler) {
    val name = ObservableField("")
    val email = ObservableField("")
    val phone = ObservableField("")

    val bankName = ObservableField("")
    val bankAccountNumber = ObservableField("")

    /**
     * With replay 0, a message emitted while nobody collects is lost. The one-slot buffer with
     * DROP_OLDEST means emit never suspends and a slow collector sees only the newest value.
     */
    val messageChannel = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Uses the same drop-oldest, non-replaying setup as messageChannel.
     */
    val nameChannel = MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val emailChannel = MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val phoneChannel = MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * These three flags are read from settings once, at construction. Later settings changes are
     * not reflected.
     */
    val membershipTier = ObservableBoolean(settings.isPaymentEnabled)

    val settingsValue = ObservableBoolean(settings.isSandbox)

    val settingsFlag = ObservableBoolean(settings.isHapticEnabled)

    /**
     * Starts false. The bank upload resets it in its finally block.
     */
    val loading = ObservableBoolean()

    fun resetForm() {
        // Clears the image kept by the base class along with the text fields.
        clearImage()
        name.set("")
        email.set("")
        phone.set("")

        bankName.set("")
        bankAccountNumber.set("")
    }

    /** The bank account owner's name the submit button writes back into the owner field. */
    val bankAccountText = MutableStateFlow("")

    /** Loads the list of bank codes and names (cached by the repository) for the bank form. */
    suspend fun allCodeAndNameList() {
        // A failure goes to the exception handler, as the bank name list's loader does.
        try {
            driverRepository2.getBankCodes()
        } catch (e: Exception) {
            exceptionHandler.handleException(e)
        }
    }
}
