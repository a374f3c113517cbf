package camera.capture

import android.hardware.Camera
import android.view.Surface
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.Disposable

/**
 * Opens the camera at construction, which throws if it cannot be opened. cameraInfo must be set
 * before updateDisplayOrientation.
 */
class CameraHolder(cameraInt: Int) {
    val camera = Camera.open(cameraInt)
    lateinit var cameraInfo: Camera.CameraInfo
    var subscription : Disposable? = null
    @Volatile
    var closed = false


    /**
     * Asks the camera to focus again; the preview calls this every 500 ms while it runs. Once the
     * holder is closed nothing is asked.
     */
    fun resume() {
        if (closed) return
        camera.autoFocus(AutoFocusListener(this))
    }

    /**
     * Sets the preview display orientation from the activity's display rotation and the camera's
     * mounting orientation, see [android.hardware.Camera.setDisplayOrientation].
     */
    fun updateDisplayOrientation(activity: AppCompatActivity) {
        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        // Unknown rotation values leave degrees at 0.
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        // For example, a back camera at 90 with display 0 gives 90. A front camera at 270 with
        // display 90 gives 0.
        val result = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + degrees) % 360) % 360  // compensate the mirror
        } else {  // back-facing
            (cameraInfo.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }
}
