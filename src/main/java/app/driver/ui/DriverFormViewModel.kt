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

    /** The bank account owner's name as typed (UploadBankAccountFragment), which the submit button writes back into the owner field. */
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

    // The bank account form's submit (UploadBankAccountFragment, DispatchingClickListener kind 13):
    // the bank picked from the list, which of bank, branch and code the region requires, and the
    // running upload (the loading flag, which the upload clears at its end).
    var selectedBankId: String? = null
    val isBankRequired = ObservableBoolean(false)
    val isBranchRequired = ObservableBoolean(false)
    val isCodeRequired = ObservableBoolean(false)
    val isSubmitting: ObservableBoolean
        get() = loading

    /** A required field of the bank account form is empty. */
    suspend fun showIncompleteFormError() = messageChannel.emit(hk.zenrotec.gogodriver.R.string.bank_account_form_incomplete)

    /**
     * Uploads the bank account with the form's photo (the typed bank code, else the picked bank);
     * on success sends 0 and clears the form, on failure the form keeps its input.
     */
    suspend fun uploadBankAccount(
        bankId: String?,
        code: String,
        name: String,
        branch: String,
        accountNumber: String,
        accountOwner: String,
    ) {
        try {
            val data = DriverRepository2.BankAccountData(
                code.ifBlank { bankId }, name, branch.ifBlank { null }, accountNumber, accountOwner
            )
            driverRepository2.uploadBankAccount(imagePath, data)
            messageChannel.emit(0)
            resetForm()
        } catch (e: Exception) {
            exceptionHandler.handleException(e)
        } finally {
            loading.set(false)
        }
    }
    @JvmField val bankCode = ObservableField("")
    @JvmField val bankBranchName = ObservableField("")
    @JvmField val bankAccountOwner = ObservableField("")
    @JvmField val useImageUploadForBankAccount = ObservableBoolean(false)
}
