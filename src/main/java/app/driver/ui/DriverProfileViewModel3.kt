package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.R
import kotlinx.coroutines.flow.MutableSharedFlow
import app.settings.AppConfig
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import java.util.Date

class DriverProfileViewModel3(
    settings: AppConfig,
    driverRepository2: DriverRepository2,
    exceptionHandler: ChatErrorHandler,
) : BaseViewModel(exceptionHandler) {
    val driverRepository = driverRepository2
    /**
     * No replay. One undelivered value is buffered and a newer emit replaces it, so emit never
     * suspends.
     */
    val cardStateFlow = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    // Asks the screen for the due-date picker, opened on this date.
    val bankCodesFlow = MutableSharedFlow<Date>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    // Asks the screen for the document-type picker: the type labels and the selected one's index.
    val avatarFlow = MutableSharedFlow<Pair<List<Int>, Int?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val unitFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val messageFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    @JvmField val titleText = ObservableInt(R.string.driver_insurance_title)
    @JvmField val documentTypeLabels = mapOf(
        R.string.insurance_document_cover_note to "cover_note",
        R.string.insurance_document_certificate to "certificate_of_insurance",
    )
    // The insurance company's name (the upload form shows it; the company list preselects it).
    @JvmField val coverNoteVisible = ObservableField<String>()
    // The selected document type (a key of documentTypeLabels).
    @JvmField val certificateVisible = ObservableField<Int>()
    @JvmField val progressVisible = ObservableField<String>()
    // The insurance due date picked in the form.
    @JvmField val errorVisible = ObservableField<Date>()
    // The due date as shown in the form.
    @JvmField val successVisible = ObservableField<String>()
    @JvmField val messageText = ObservableInt()
    @JvmField val uploading = ObservableBoolean()
    /**
     * Seeded from settings.deviceId at construction; later changes to settings are not reflected
     * here.
     */
    @JvmField val savedPath = ObservableField(settings.deviceId)
    /**
     * Computed once from the initial savedPath; it does not follow later set calls.
     */
    @JvmField val hasPath = ObservableBoolean(!savedPath.get().isNullOrEmpty())

    /**
     * Resets the upload form after success; successVisible and certificateVisible are left as they
     * are.
     */
    fun clearState() {
        clearImage()
        coverNoteVisible.set(null)
        titleText.set(R.string.driver_insurance_title)
        progressVisible.set(null)
        errorVisible.set(null)
    }

    // The company list's confirm (DispatchingClickListener kind 14): the chosen company's key, beside its name in coverNoteVisible.
    @JvmField val selectedCompanyKey = ObservableField<String>()

    // Keeps the chosen company (already in coverNoteVisible/selectedCompanyKey) and tells the screen the list is done.
    suspend fun saveInsuranceCompany() = unitFlow.emit(Unit)
}
