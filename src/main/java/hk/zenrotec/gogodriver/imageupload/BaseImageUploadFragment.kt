/*
 * Abstract fragment that turns a photo into a bitmap in the subclass's view model, either by
 * having ReticleCameraActivity write a fresh file in filesDir or by copying a picked content Uri
 * into such a file. onViewCreated may auto-start requestCameraAndCapture. That method asks for any
 * missing permissions, and onRequestPermissionsResult resumes the launch once all of them are
 * granted. launchCamera records photoPath before starting the camera, and onActivityResult reads
 * it back. For that reason photoPath is saved in the instance state. Subclasses tune the camera
 * through the open hooks for reticle, preview skipping, flash and auto-start.
 */
package hk.zenrotec.gogodriver.imageupload

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import camera.capture.BaseViewModel
import camera.capture.observeImageUpload
import app.core3.TracedFragment
import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.elnero.StickerActivity
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.launch
import app.settings.AppConfig
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog

/**
 * Base fragment for image uploading
 */
abstract class BaseImageUploadFragment : TracedFragment() {

    /**
     * Supplied by the subclass. Its isVisible flag is set while permissions are pending, and
     * loadBitmap receives every captured or copied file path.
     */
    abstract val viewModel: BaseViewModel
    private val reticleEnabled = true
    private val flashEnabled = true
    /**
     * Absolute path of the file the camera writes to. It is set just before the camera starts and
     * read again when RESULT_OK comes back.
     */
    var photoPath: String? = null


    private val disposables = CompositeDisposable()

    lateinit var appConfig: AppConfig

    lateinit var crashReporter: CrashReporter

    /** The image view of the subclass's layout, handed over when its binding is bound. */
    lateinit var imageView: ImageView

    /**
     * Specifies whether reticle is shown
     */
    protected open fun isReticleShown(): Boolean = false


    /**
     * Specifies whether Image shows directly after a a photo is taken
     */
    protected open fun isPreviewSkipped(): Boolean {
        return false
    }

    /**
     * Returns true unless overridden. The value sent to the camera as show_reticle comes from
     * isReticleShown instead, which defaults to false.
     */
    open fun isReticleDefault(): Boolean = reticleEnabled

    protected open fun isCameraAutoStartDisabled(): Boolean {
        return false
    }

    /**
     * Callback upon a photo is taken
     */
    open fun onImageCaptured(path: String) {}

    /**
     * Defaults to true and is passed to the camera as enable_flash.
     */
    open fun isFlashEnabled(): Boolean = flashEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only when nothing has set photoPath yet, so a path assigned before onCreate is
        // kept.
        if (savedInstanceState != null && photoPath == null) {
            photoPath = savedInstanceState.getString(KEY_PHOTO_PATH)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO_PATH, photoPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so it is cancelled with the view. It starts before the
        // auto-start check, so it also runs when auto-start is disabled.
        viewLifecycleOwner.lifecycleScope.launch { observeImageUpload(this@BaseImageUploadFragment) }
        if (isCameraAutoStartDisabled()) {
            return
        }
        // Auto-start needs the argument to be true; missing arguments or a missing key count as
        // false.
        if (context != null && arguments?.getBoolean(BASE_IMAGE_UPLOAD_START_CAMERA) == true) {
            requestCameraAndCapture()
        }
    }

    fun requestCameraAndCapture() {
        val context = this.context ?: return
        // From Android Q up only the camera permission is needed; on older versions both external
        // storage permissions are required as well.
        val requiredPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // If any permission is missing, the whole set is requested again and the answer arrives as
        // REQUEST_CODE_CAMERA_PERMISSION. Until then isVisible stays true.
        if (requiredPermission.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            requestPermissions(requiredPermission, REQUEST_CODE_CAMERA_PERMISSION)
            viewModel.isVisible.set(true)
            return
        }
        launchCameraWithDefaults(context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.isVisible.set(false)
                }
            }
            REQUEST_CODE_CAMERA_PERMISSION -> {
                // A single denied permission stops the flow and leaves isVisible set to true.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                val context = context ?: return

                viewModel.isVisible.set(false)
                launchCameraWithDefaults(context)
            }
        }
    }

    /**
     * The bottom text defaults to reticle_description. The submit button always uses
     * process_upload.
     */
    fun launchCameraWithDefaults(context: Context, bottomDescription: String = getString(R.string.reticle_description)) {
        val submmitButtonDescription = getString(R.string.process_upload)
        launchCamera(context, bottomDescription, submmitButtonDescription)
    }

    protected fun launchCamera(context: Context, bottomDescription: String, submmitButtonDescription: String) {
        // Creates a temp file named like "JPEG_<uuid>_<random digits>.jpg" in filesDir. The result
        // is null when the fragment has no context or when an IOException is raised, which is
        // recorded through crashReporter.
        val photoFile: File? = try {
            val filesDir = this.context?.filesDir
            val fileName = "JPEG_" + UUID.randomUUID() + "_"
            if (filesDir != null) {
                val image = File.createTempFile(
                    fileName,  /* prefix */
                    ".jpg",  /* suffix */
                    filesDir
                )
                image
            } else {
                null
            }
        } catch (ex: IOException) {
            // Error occurred while creating the File
            crashReporter.recordException(ex)
            null
        }
        if (photoFile != null) {
            // Stored before the camera starts, so onActivityResult can find the file the camera
            // wrote.
            photoPath = photoFile.absolutePath
            startActivityForResult(
                Intent(context, ReticleCameraActivity::class.java).apply {
                    putExtra("write_to_path", photoFile)
                    putExtra("show_reticle", isReticleShown())
                    putExtra("skip_preview", isPreviewSkipped())
                    putExtra("enable_flash", isFlashEnabled())
                    // Inside StickerActivity the bottom description is always sent empty.
                    putExtra("bottom_description", if (activity is StickerActivity) "" else bottomDescription)
                    putExtra("submit_button_description", submmitButtonDescription)
                },
                REQUEST_CODE_TAKE_PICTURE
            )
        } else {
            // Without a target file the camera is not started and an error dialog is shown.
            showErrorDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_TAKE_PICTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Relies on photoPath having been set by launchCamera or restored from
                    // instance state.
                    viewModel.loadBitmap(photoPath!!)
                    onImageCaptured(photoPath!!)
                }
            }
            REQUEST_CODE_LOAD_PICTURE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // Opens the picked Uri read-only. use closes the descriptor after the
                        // copy, even when the descriptor is null.
                        context?.contentResolver?.openFileDescriptor(uri, "r").use {
                            val cacheDir = context?.cacheDir
                            val fileDescriptor = it?.fileDescriptor

                            val filesDir = context?.filesDir
                            val fileName = "JPEG_" + UUID.randomUUID() + "_"
                            val newFile = if (filesDir != null) {
                                File.createTempFile(
                                    fileName,  /* prefix */
                                    ".jpg",  /* suffix */
                                    filesDir
                                )
                            } else {
                                null
                            }

                            // If the cache dir, the descriptor or the new file is missing, nothing
                            // is loaded and no error is shown.
                            if (cacheDir != null && fileDescriptor != null && newFile != null) {
                                copyDescriptorToFile(fileDescriptor, newFile)
                                val filePath = newFile.absolutePath
                                if (filePath !== "") {
                                    viewModel.loadBitmap(filePath)
                                } else {
                                    showErrorDialog()
                                }
                            }
                        }
                    }
                }
            }
        }
        // super is called for every request code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or -1, and use closes both streams. For
     * example, a 2500-byte source is written as 1024, 1024 and 452 bytes.
     */
    private fun copyDescriptorToFile(fileDescriptor: FileDescriptor, newFile:File) {
        FileInputStream(fileDescriptor).use { input ->
            FileOutputStream(newFile).use { output ->
                val buffer = ByteArray(1024)
                var count = input.read(buffer)
                while (count > 0) {
                    output.write(buffer, 0, count)
                    count = input.read(buffer)
                }
            }
        }
    }

    fun showErrorDialog() {
        // Does nothing when the fragment is detached.
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.util_image_cap_error))
        builder.setPositiveButton(R.string.ok, null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDestroyView() {
        // clear leaves the container usable if a new view is created later.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val BASE_IMAGE_UPLOAD_START_CAMERA = "base_image_upload_start_camera"
        private const val KEY_PHOTO_PATH = "base_image_upload_photo_path"
        /**
         * The codes must differ so each result reaches its own branch. REQUEST_CODE_PERMISSIONS
         * and REQUEST_CODE_LOAD_PICTURE are only handled here and are never issued by this class.
         */
        internal const val REQUEST_CODE_PERMISSIONS = 1
        internal const val REQUEST_CODE_TAKE_PICTURE = 532
        internal const val REQUEST_CODE_LOAD_PICTURE = 124
        internal const val REQUEST_CODE_CAMERA_PERMISSION = 846
    }
}
