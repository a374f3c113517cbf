/*
 * Keeps the camera state for a capture screen. setupCamera stores the holder, target file and
 * camera info, then applies flash, focus and size settings. takePicture does nothing until that
 * info is stored; after that, it rotates the output by the latest orientation and hands the JPEG
 * data to PictureSaveCallback. Three single-slot event flows let screens react to each step.
 */
package camera.capture

import android.hardware.Camera
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.dialog2.ChatErrorHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

abstract class CameraViewModel(exceptionHandler: ChatErrorHandler) : BaseUploadViewModel(exceptionHandler) {
    lateinit var camera: CameraHolder
    lateinit var saveToPath: File
    lateinit var cameraInfo: Camera.CameraInfo

    val orientation = MutableStateFlow(0)
    /**
     * With no replay and one buffered slot that drops the oldest, emit never suspends, and only
     * the newest unconsumed event waits.
     */
    val shutterEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val previewEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val readyEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val flashOn = ObservableBoolean(false)
    val autoExposure = ObservableBoolean(true)
    val statusText = ObservableField("")
    val focusLocked = ObservableBoolean(true)

    fun setupCamera(camera: CameraHolder, cameraInfo: Camera.CameraInfo, saveToPath: File) {
        this.camera = camera
        this.saveToPath = saveToPath
        this.cameraInfo = cameraInfo
        val validParams = with(camera.camera) {
            parameters.apply {
                flashMode = Camera.Parameters.FLASH_MODE_OFF
                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in supportedFocusModes) focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
        }
        // Keeps sizes whose pixel count is at most the limit, then picks the largest. For example,
        // 1280x720 (921600) is kept and 2592x1944 (5038848) is dropped.
        val largeEnoughSizes = validParams.supportedPictureSizes.filter { it.height * it.width <= 2073600 }
        val bestSize = largeEnoughSizes.maxByOrNull { it.height * it.width }
        // If no size fits, picture and preview sizes stay at the camera's defaults.
        if (bestSize != null) {
            validParams.setPictureSize(bestSize.width, bestSize.height)
            validParams.setPreviewSize(bestSize.width, bestSize.height)
        }
        // parameters hands back a copy, so the changes apply only when assigned back.
        camera.camera.parameters = validParams
    }

    fun takePicture() {
        if (::cameraInfo.isInitialized) {
            try {
                // Rounds to the nearest multiple of 90. For example, 130 gives 175/90*90 = 90, and
                // 350 gives 360, which the modulo below reduces.
                val capturedDegrees = (orientation.value + 45) / 90 * 90
                // For a back camera with orientation 90 at 90 degrees, the result is 180; for a
                // front camera with orientation 270, it is 180.
                val rotate = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    (cameraInfo.orientation - capturedDegrees + 360) % 360
                } else {
                    (cameraInfo.orientation + capturedDegrees) % 360
                }
                val cameraParams = camera.camera.parameters.apply { setRotation(rotate) }
                camera.camera.parameters = cameraParams
                camera.camera.takePicture(null, null, PictureSaveCallback(this))
            } catch (ignore: Exception) {
                exceptionHandler.handleException(ignore)
            }
        }
    }

    fun toggleFlash() {
        try {
            camera.camera.apply {
                parameters = parameters.apply {
                    // The bound flag flips first, and the flash mode then follows its new value:
                    // auto when on, off otherwise.
                    flashOn.set(!flashOn.get())
                    if (flashOn.get()) flashMode = Camera.Parameters.FLASH_MODE_AUTO else flashMode = Camera.Parameters.FLASH_MODE_OFF
                }
            }
        } catch (ignore: Exception) {
            exceptionHandler.handleException(ignore)
        }
    }

    override fun startOperation() {
        // emitPreviewEvent emits on readyEvents.
        viewModelScope.launch { emitPreviewEvent() }
    }
}
