/*
 * Preview step of the driver-photo flow. It lets the base PreviewImageFragment build the view and
 * exposes the shared PhotoUploadViewModel to it through previewViewModel. It fills its
 * dependencies only when hosted by UploadDriverPhotoActivity, and it shows the action bar again on
 * each resume.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent
import hk.zenrotec.gogodriver.imageupload.PreviewImageFragment
import app.driver.ui.PhotoUploadViewModel
import camera.capture.BaseUploadViewModel

class UploadDriverPhotoPreviewFragment : PreviewImageFragment() {

    override val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PhotoUploadViewModel::class.java)
    }

    /**
     * Returns the activity-scoped instance, so the base preview reads the same photo-upload state
     * as the camera step.
     */
    override fun previewViewModel(): BaseUploadViewModel = viewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is built first, so the dependencies below are not yet set while
        // super.onCreateView runs.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val activity = activity
        // Unlike the camera fragment, this uses a type check. Any other host gets the view with no
        // dependencies assigned.
        return if (activity is UploadDriverPhotoActivity) {
            (activity.accountComponent.component as AppComponent).let {
                firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
                performanceManager = checkNotNull(it.performanceManager)
                appConfig = checkNotNull(it.appSettings)
                crashReporter = checkNotNull(it.crashReporter())
            }
            view
        } else view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Hard cast to AppCompatActivity. If there is no action bar, the safe call does nothing.
        with(activity as AppCompatActivity) {
            supportActionBar?.show()
        }
    }

}
