/*
 * A camera screen that supplies the reticle camera and preview fragments to CameraActivity. It
 * also owns the ImageFragment view model that both fragments fetch from it. onCreate sets the
 * content view and assigns every injected field from the app component. It binds the view model
 * only after that, and calls super.onCreate last. The exception handler must be set before the
 * view model is first read, because the factory reads it through a Provider.
 */
package hk.zenrotec.gogodriver.imageupload

import app.order.ui.ComponentHolder
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.core3.ViewModelProviderFactory
import app.order.history.ViewModelFactory
import camera.capture.ActivityViewModelStoreProvider
import javax.inject.Provider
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

    /**
     * Called by the base activity to obtain the capture page.
     */
    override fun createCameraFragment(): CameraFragment = ReticleCameraFragment()

    /**
     * Called by the base activity to obtain the page shown after capture.
     */
    override fun createPreviewFragment(): PreviewImageFragment = ReticleCameraPreviewFragment()

    /**
     * The fragments take this instance (ViewModelProviderSource kinds 0 and 1), so the activity
     * and its pages share one ImageFragment, built by the app's provider kind 12 with the
     * exception handler that onCreate injects.
     */
    val reticleViewModel = ViewModelLazy(ImageFragment::class,
        { ActivityViewModelStoreProvider(this, 0)() as ViewModelStore },
        {
            // The factory only knows ImageFragment, and the Provider defers reading
            // exceptionHandler until the model is actually built.
            ViewModelProviderFactory(
                mapOf(ImageFragment::class.java to ViewModelFactory(Provider { exceptionHandler }, 12) as Provider<ViewModel>)
            )
        },
        { ActivityViewModelStoreProvider(this, 1)() as CreationExtras })

    /**
     * The first read creates the shared model, so it must not happen before onCreate assigns
     * exceptionHandler.
     */
    override val viewModel: CameraViewModel get() = reticleViewModel.value

    /**
     * The fragments read this in onCreateView to inject themselves; it is lateinit and only valid
     * after onCreate has run up to its assignment.
     */
    lateinit var accountComponent: ComponentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the binding exists before the base class
        // runs.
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
        chatConnector = component.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
        networkStateDetector = component.networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
        localeManager = component.localeManager.also { Preconditions.checkNotNullFromComponent(it) }
        driverRuntime = component.locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        // exceptionHandler comes through ComponentProviders rather than straight from the component.
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector = component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector = component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        settings = component.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        // This is the first access to reticleViewModel here, so it comes after exceptionHandler is
        // assigned on the lines above.
        binding.viewModel = reticleViewModel.value

        // Every injected field is assigned before the base onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
