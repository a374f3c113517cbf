package hk.zenrotec.gogodriver.imageupload

import app.order.ui.ComponentHolder
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import camera.capture.CameraViewModel
import camera.capture.ImageFragment
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityReticleCameraBinding
import module.ComponentProviders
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
    private val reticleViewModel = ViewModelLazy(ImageFragment::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override val viewModel: CameraViewModel get() = reticleViewModel.value

    /**
     * This is set in onCreate. ReticleCameraFragment reads it in onCreateView, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountComponent: ComponentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is bound before super.onCreate.
        val binding = DataBindingUtil.setContentView<ActivityReticleCameraBinding>(this, R.layout.activity_reticle_camera)

        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        accountComponent = ComponentHolder(appComponent)

        // Inject the activity's dependencies from the app component
        val component = appComponent as AppComponent
        driverRepository2 = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
        pusher = component.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }
        schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
        autoDetector = component.analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
        locationUtil = component.tokenStore.also { Preconditions.checkNotNullFromComponent(it) }
        appConfig = component.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
        networkStateDetector = component.networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
        activityHelper = component.localeManager.also { Preconditions.checkNotNullFromComponent(it) }
        notificationHandler = component.locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        // exceptionHandler comes through ComponentProviders rather than straight from the component.
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        remoteConfigProvider = component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector = component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        settings = component.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        binding.viewModel = reticleViewModel.value

        // super.onCreate runs last, so every injected field and the binding's view model are
        // already set when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
