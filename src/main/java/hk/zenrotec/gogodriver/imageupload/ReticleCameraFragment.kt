/*
 * The capture page for the reticle camera screen. It shares the host activity's view model,
 * injects three dependencies from the activity's account component and binds its layout to that
 * model. It then passes the layout's CameraPreview to the base fragment through cameraPreview.
 */
package hk.zenrotec.gogodriver.imageupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import camera.capture.CameraViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import dagger.internal.Preconditions
import app.core3.AppComponent

class ReticleCameraFragment : CameraFragment() {

    /**
     * This resolves on first use in onCreateView to the host activity's view model, after the
     * fragment is attached.
     */
    private val reticleViewModel = lazy { (activity as ReticleCameraActivity).reticleViewModel.value }

    override val viewModel: CameraViewModel get() = reticleViewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This hard cast throws ClassCastException unless the fragment is hosted by
        // ReticleCameraActivity.
        val reticleCameraActivity = activity as ReticleCameraActivity
        val view = inflater.inflate(R.layout.fragment_reticle_camera, container, false)

        // Inject the fragment's dependencies from the activity's account component
        val appComponent = reticleCameraActivity.accountComponent.component as AppComponent
        firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        exceptionHandler = appComponent.exceptionHandler.also { Preconditions.checkNotNullFromComponent(it) }

        val binding = FragmentReticleCameraBinding.bind(view)
        // This first read of the lazy resolves the activity's shared model.
        binding.viewModel = reticleViewModel.value
        // The base fragment gets the preview view from here, so it is only available after
        // onCreateView.
        cameraPreview = binding.cameraPreview

        return binding.root
    }
}
