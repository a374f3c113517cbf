package elnero.sticker

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.dialog2.ChatErrorHandler
import camera.capture.BaseUploadViewModel
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The vehicle-sticker screen's view model, shared by StickerActivity, StickerFragment (the two
 * side photos, FragmentStickerBinding) and StickerUploadFragment (the camera and its preview).
 * The flows are the screen's events; StickerLifecycleLauncher and StickerFragmentCollector
 * collect them.
 */
class StickerViewModel(
    val driverRepository: DriverRepository2,
    exceptionHandler: ChatErrorHandler,
) : BaseUploadViewModel(exceptionHandler) {

    /** The date of the driver's last sticker submission, shown in the header and the footer. */
    @JvmField
    val previousSubmission = ObservableField<String>()

    @JvmField
    val leftSidePhoto = ObservableField<Bitmap>()

    @JvmField
    val rightSidePhoto = ObservableField<Bitmap>()

    /** Which side the photo being taken is for; set before the camera opens. */
    @JvmField
    var isLeftSideSelected = false

    @JvmField
    var leftSidePhotoPath: String? = null

    @JvmField
    var rightSidePhotoPath: String? = null

    /** True while StickerUploadFragment is resumed: only then does a confirmed photo belong to a side. */
    var isActive = false

    /** Leave the screen for the landing screen (StickerFragment). */
    val refreshSignal = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Show the sticker guide (the activity restarts its loading job on each emission). */
    val statusFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Go back one page (the upload page, once its photo is taken). */
    val backStackFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The photos were uploaded: refresh the profile and tell the driver. */
    val profileRefreshFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Open the camera for a side (true: left). */
    val uploadRequestFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    /** An error to show: a string resource and the text formatted into it. */
    val errorFlow = MutableSharedFlow<Pair<Int, String>>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        // The preview's confirm button (emitEvent) hands the taken photo to the selected side.
        viewModelScope.launch {
            events.collect {
                if (isActive) {
                    if (isLeftSideSelected) {
                        leftSidePhoto.set(bitmap.get())
                        leftSidePhotoPath = imagePath
                    } else {
                        rightSidePhoto.set(bitmap.get())
                        rightSidePhotoPath = imagePath
                    }
                    clearImage()
                    backStackFlow.emit(Unit)
                }
            }
        }
    }
}
