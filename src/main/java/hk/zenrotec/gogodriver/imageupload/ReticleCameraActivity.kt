package hk.zenrotec.gogodriver.imageupload

import account.AccountComponent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import camera.capture.CameraViewModel
import capture.ReticleCameraViewModel
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityReticleCameraBinding
import providers.DependencyProviders
import dagger.internal.Preconditions
import androidx.databinding.DataBindingUtil
import app.core3.AppComponent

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
        val binding = DataBindingUtil.setContentView<ActivityReticleCameraBinding>(this, R.layout.activity_reticle_camera)

        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        accountComponent = AccountComponent(appComponent)

        // Inject the activity's dependencies from the app component
        val component = appComponent as AppComponent
        driverRepository = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
        authManager = component.authManager().also { Preconditions.checkNotNullFromComponent(it) }
        schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
        analyticsTracker = component.analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
        locationManager = component.locationManager().also { Preconditions.checkNotNullFromComponent(it) }
        appPreferences = component.appPreferences().also { Preconditions.checkNotNullFromComponent(it) }
        remoteConfig = component.remoteConfig.also { Preconditions.checkNotNullFromComponent(it) }
        networkStatusProvider = component.networkStatusProvider().also { Preconditions.checkNotNullFromComponent(it) }
        featureToggle = component.featureToggle().also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        // deviceInfo comes through DependencyProviders rather than straight from the component,
        // and it does not go through D6_2.b.
        deviceInfo = DependencyProviders.provideDeviceInfo(component)
        userSession = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        orderRepository = component.orderRepository().also { Preconditions.checkNotNullFromComponent(it) }
        jobRepository = component.jobRepository().also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        language = component.language().also { Preconditions.checkNotNullFromComponent(it) }

        binding.viewModel = viewModel.value

        // super.onCreate runs last, so every injected field and the binding's view model are
        // already set when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
