package hk.zenrotec.gogodriver.imageupload

import account.AccountComponent
import android.os.Bundle
import androidx.databinding.h_2
import androidx.lifecycle.ViewModelLazy
import camera.capture.CameraViewModel
import capture.ReticleCameraViewModel
import app.filter.DaggerAppComponent
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityReticleCameraBinding
import app.binding2.D6_2
import providers.DependencyProviders

class ReticleCameraActivity : CameraActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun createCameraFragment(): CameraFragment = ReticleCameraFragment()

    override fun createPreviewFragment(): PreviewImageFragment = ReticleCameraPreviewFragment()

    /**
     * The fragments build their own ReticleCameraViewModel from their own stores, so this instance
     * is separate from theirs.
     */
    private val viewModel = ViewModelLazy(ReticleCameraViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun cameraViewModel(): CameraViewModel = viewModel.value

    /**
     * This is set in onCreate. ReticleCameraFragment reads it in onCreateView, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountComponent: AccountComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is bound before super.onCreate.
        val binding = h_2.c(R.layout.activity_reticle_camera, this) as ActivityReticleCameraBinding

        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        accountComponent = AccountComponent(appComponent)

        // Inject the activity's dependencies from the app component
        val component = appComponent as DaggerAppComponent
        driverRepository = component.driverRepository().also { D6_2.b(it) }
        authManager = component.authManager().also { D6_2.b(it) }
        schedulerProvider = component.schedulerProvider().also { D6_2.b(it) }
        analyticsTracker = component.analyticsTracker().also { D6_2.b(it) }
        locationManager = component.locationManager().also { D6_2.b(it) }
        appPreferences = component.appPreferences().also { D6_2.b(it) }
        remoteConfig = component.remoteConfig().also { D6_2.b(it) }
        networkStatusProvider = component.networkStatusProvider().also { D6_2.b(it) }
        featureToggle = component.featureToggle().also { D6_2.b(it) }
        firebasePerformanceTraceConnector = component.firebasePerformanceTraceConnector().also { D6_2.b(it) }
        // deviceInfo comes through DependencyProviders rather than straight from the component,
        // and it does not go through D6_2.b.
        deviceInfo = DependencyProviders.provideDeviceInfo(component)
        userSession = component.userSession().also { D6_2.b(it) }
        orderRepository = component.orderRepository().also { D6_2.b(it) }
        jobRepository = component.jobRepository().also { D6_2.b(it) }
        viewModelFactory = component.viewModelFactory().also { D6_2.b(it) }
        language = component.language().also { D6_2.b(it) }

        binding.viewModel = viewModel.value

        // super.onCreate runs last, so every injected field and the binding's view model are
        // already set when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
