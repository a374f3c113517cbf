package hk.zenrotec.gogodriver.imageupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import camera.capture.CameraViewModel
import capture.ReticleCameraViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentReticleCameraBinding
import dagger.internal.Preconditions
import app.core3.AppComponent

class ReticleCameraFragment : CameraFragment() {

    /**
     * This resolves on first use in onCreateView from this fragment's own viewModelStore, after
     * the fragment is attached.
     */
    private val viewModel = lazy { ViewModelLazy(ReticleCameraViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }).value }

    override fun cameraViewModel(): CameraViewModel = viewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The hard cast means hosting this fragment in any other activity throws
        // ClassCastException. The activity's onCreate must also have set accountComponent.
        val reticleCameraActivity = activity as ReticleCameraActivity
        val view = inflater.inflate(R.layout.fragment_reticle_camera, container, false)

        // Inject the fragment's dependencies from the activity's account component
        val appComponent = reticleCameraActivity.accountComponent.appComponent as AppComponent
        firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        permissionManager = appComponent.permissionManager().also { Preconditions.checkNotNullFromComponent(it) }

        val binding = FragmentReticleCameraBinding.bind(view)
        binding.viewModel = viewModel.value
        // The base class receives the inflated preview view through this field.
        cameraPreview = binding.cameraPreview

        return binding.root
    }
}
