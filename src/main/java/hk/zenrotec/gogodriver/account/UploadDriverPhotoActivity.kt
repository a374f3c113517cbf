/*
 * Captures a driver photo through a camera fragment and a preview fragment supplied to the base
 * camera activity, then uploads the saved file before finishing. onCreate pulls every dependency
 * from the application component into inherited fields, keeps a ComponentHolder for the fragments,
 * and reads the target File from the intent extra "write_to_path". All of this happens before
 * super.onCreate runs. finishWithResult uploads the file in lifecycleScope and hands the intent to
 * the base class only after the upload call returns.
 */
package hk.zenrotec.gogodriver.account

import module.ComponentProviders
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.order.ui.ComponentHolder
import app.core3.AppComponent
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.imageupload.CameraActivity
import hk.zenrotec.gogodriver.imageupload.CameraFragment
import hk.zenrotec.gogodriver.imageupload.PreviewImageFragment
import java.io.File
import kotlinx.coroutines.launch
import app.driver.ui.PhotoUploadViewModel
import camera.capture.CameraViewModel

class UploadDriverPhotoActivity : CameraActivity() {

    /**
     * Lazily built with viewModelFactory, which is assigned only in onCreate, so the first access
     * must come after that. The fragments fetch the same activity-scoped instance through
     * ViewModelProvider(requireActivity()).
     */
    override val viewModel by viewModels<PhotoUploadViewModel> { viewModelFactory }

    /**
     * Set in onCreate from the "write_to_path" extra. The cast throws if the extra is absent or is
     * not a File.
     */
    lateinit var outputFile: File

    /**
     * Set before the coroutine starts, so a second call made while the upload is still suspended
     * is ignored. It is a plain field, so a recreated activity starts again at false.
     */
    var uploadStarted = false

    override fun createCameraFragment(): CameraFragment = UploadDriverPhotoFragment()


    override fun createPreviewFragment(): PreviewImageFragment = UploadDriverPhotoPreviewFragment()

    override fun finishWithResult(intent: Intent?) {
        // Only the first result starts an upload
        if(!uploadStarted) {
            uploadStarted = true
            lifecycleScope.launch {
                // The base finishWithResult is reached only after this call returns. If it throws,
                // the activity is not finished by this path, and the flag stays true.
                driverRepository2.uploadDriverPhoto(outputFile.absolutePath)
                super.finishWithResult(intent)
            }
        }
    }

    /**
     * Fragments read component from this in their onCreateView, so they only work after onCreate
     * has assigned it.
     */
    lateinit var accountComponent: ComponentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_upload_driver_photo)
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        accountComponent = ComponentHolder(applicationComponent)
        (applicationComponent as AppComponent).let {
            driverRepository2 = checkNotNull(it.driverRepository)
            pusher = checkNotNull(it.pusherConnector)
            schedulerProvider = checkNotNull(it.schedulerProvider)
            autoDetector = checkNotNull(it.analyticsTracker)
            locationUtil = checkNotNull(it.tokenStore)
            chatConnector = checkNotNull(it.chatInterfaceConnector)
            networkStateDetector = checkNotNull(it.networkStateDetector)
            localeManager = checkNotNull(it.localeManager)
            driverRuntime = checkNotNull(it.locationTracker)
            firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
            exceptionHandler = ComponentProviders.provideExceptionHandler(it)
            featureFlagManager = checkNotNull(it.userSession)
            intercomConnector = checkNotNull(it.intercomConnector)
            dataAnalyticsConnector = checkNotNull(it.crashReporter)
            viewModelFactory = checkNotNull(it.viewModelFactory())
            settings = checkNotNull(it.appSettings)
        }
        outputFile = intent.getSerializableExtra("write_to_path") as File
        // Called only after every field above is set, so whatever the base onCreate does can
        // already use them.
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
