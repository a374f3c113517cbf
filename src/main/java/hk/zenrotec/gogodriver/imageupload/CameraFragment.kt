/*
 * Abstract camera fragment that opens a camera on every resume and releases it on every pause,
 * wiring it into cameraPreview and the view model. onResume checks the camera permission. If the
 * permission is missing it asks with code 7834, and the result either finishes the host activity
 * on denial or relaunches it without animation on grant. isFrontFacing chooses the lens, and the
 * output file comes from the WRITE_TO_PATH argument. The orientation listener is created in
 * onActivityCreated, enabled in onResume and disabled in onPause. exceptionHandler and
 * cameraPreview must be assigned before onResume runs.
 */
package hk.zenrotec.gogodriver.imageupload

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import camera.capture.CameraHolder
import camera.capture.CameraOrientationListener
import camera.capture.CameraViewModel
import camerautils.FusedCamera
import app.core3.TracedFragment
import app.dialog2.ChatErrorHandler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import androidx.core.content.ContextCompat

/**
 * Customized fragment for camera view
 */
abstract class CameraFragment : TracedFragment() {

    lateinit var exceptionHandler: ChatErrorHandler

    lateinit var cameraPreview: CameraPreview

    /**
     * Holds the camera opened by the latest onResume. onPause releases it, but the reference is
     * kept.
     */
    private var cameraSession: CameraHolder? = null

    internal val disposables = CompositeDisposable()

    lateinit var orientationEventListener: CameraOrientationListener

    abstract val viewModel: CameraViewModel

    override fun onResume() {
        super.onResume()
        orientationEventListener.enable()

        context?.let { context ->
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 7834)
            } else {
                try {
                    // The result is null when no camera with the wanted facing exists.
                    val cameraId = if (isFrontFacing()) FusedCamera.findFrontFacingCamera() else FusedCamera.findBackFacingCamera()
                    if (cameraId == null) {
                        throw RuntimeException("No front camera!")
                    }
                    val cameraHolder = CameraHolder(cameraId)
                    cameraSession = cameraHolder
                    cameraPreview.flipHorizontally = isFrontFacing()
                    cameraPreview.camera = cameraHolder

                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(cameraId, cameraInfo)
                    cameraHolder.cameraInfo = cameraInfo

                    // A missing argument makes this cast throw, and that is handled below by
                    // finishing the activity.
                    val file = arguments?.getSerializable(CameraFragment.WRITE_TO_PATH) as File
                    viewModel.setupCamera(cameraHolder, cameraInfo,file)
                    // After a pause the surface can still be available, and then no callback starts
                    // the new camera's preview.
                    if (cameraPreview.isAvailable) cameraPreview.onSurfaceTextureAvailable(cameraPreview.surfaceTexture!!, cameraPreview.width, cameraPreview.height)
                } catch (e: Exception) {
                    // Any failure during setup is reported and then the host activity is closed.
                    exceptionHandler.handleException(e)
                    activity?.finish()
                }
            }
        }
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        orientationEventListener = CameraOrientationListener(this, context)
    }

    override fun onPause() {
        super.onPause()
        orientationEventListener.disable()

        // Marks the holder closed, stops its subscription and releases the camera. The next
        // onResume can then open a new one.
        cameraSession?.let { cameraHolder ->
            cameraHolder.closed = true
            cameraHolder.subscription?.dispose()
            cameraHolder.camera.release()
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            7834 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    activity?.finish()
                } else {
                    activity?.let { activity ->
                        startActivity(activity.intent)
                        activity.finish()
                        @Suppress("DEPRECATION")
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }
    

    /**
     * Defaults to the back camera. When true, the front camera is used and the preview is mirrored
     * horizontally.
     */
    protected open fun isFrontFacing() = false

    companion object {
        const val WRITE_TO_PATH = "write_to_path"
    }
}
