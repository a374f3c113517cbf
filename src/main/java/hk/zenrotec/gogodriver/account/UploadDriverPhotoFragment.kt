/*
 * Camera step of the driver-photo flow, using the front camera and sharing the host activity's
 * PhotoUploadViewModel. When its view is created, it takes its dependencies from the host's
 * ComponentHolder, binds the layout to the view model and hands the preview view to the base
 * class.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverPhotoBinding
import hk.zenrotec.gogodriver.imageupload.CameraFragment
import app.driver.ui.PhotoUploadViewModel
import camera.capture.CameraViewModel

class UploadDriverPhotoFragment : CameraFragment() {

    /**
     * Looked up from the activity's store, so it is the same instance the activity and the preview
     * fragment use.
     */
    override val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PhotoUploadViewModel::class.java)
    }

    override fun isFrontFacing() = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hard cast: the fragment only works inside UploadDriverPhotoActivity, after that
        // activity's onCreate has set accountComponent.
        val activity = activity as UploadDriverPhotoActivity
        val view = inflater.inflate(R.layout.fragment_upload_driver_photo, container, false)
        (activity.accountComponent.component as AppComponent).let {
            firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
            performanceManager = checkNotNull(it.performanceManager)
            exceptionHandler = checkNotNull(it.chatErrorHandler())
        }
        val binding = FragmentUploadDriverPhotoBinding.bind(view)
        binding.viewModel = viewModel
        // The base CameraFragment draws the camera feed into this view.
        cameraPreview = binding.cameraPreview
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared rather than disposed, so the same container can take new subscriptions when the
        // view is recreated.
        disposables.clear()
        super.onDestroyView()
    }
}
