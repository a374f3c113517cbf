package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.driver.ui.collectViewState
import app.core3.AppComponent as AppComponentImpl
import app.driver.ui.DriverViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadDriverLicenseBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import camera.capture.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import dagger.internal.Preconditions
import app.core3.AppComponent

/**
 * Driver licence capture screen. It shares the activity-scoped DriverViewModel with
 * UploadDocumentActivity.
 */
class UploadDriverLicenseFragment : BaseImageUploadFragment() {
    override fun isReticleShown(): Boolean = true

    val disposables: CompositeDisposable = CompositeDisposable()

    override val viewModel: DriverViewModel by lazy {
        ViewModelProvider(requireActivity())[DriverViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upload_driver_license, container, false)

        (activity as? UploadDocumentActivity)?.let { uploadActivity ->
            val appComponent = uploadActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            appConfig = appComponent.settings().also { Preconditions.checkNotNullFromComponent(it) }
            crashReporter = appComponent.crashReporter().also { Preconditions.checkNotNullFromComponent(it) }
        }

        // Local copy, so the callback below refers to the view model directly rather than through
        // the fragment's lazy property.
        val licenseViewModel = viewModel
        // Any change of drivingLicenseExpiry is passed back to the view model, whatever the property id. The
        // callback is added again each time the view is created.
        licenseViewModel.drivingLicenseExpiry.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                licenseViewModel.onErrorStateChanged()
            }
        })
        // Each picked date is shown as text (drivingLicenseExpiryText), as the other forms' dates are (kinds 16, 17).
        licenseViewModel.drivingLicenseExpiry.addOnPropertyChangedCallback(app.binding.BindingDispatcher(licenseViewModel, 15))

        val rawDataBinding = FragmentUploadDriverLicenseBinding.bind(view)

        with(rawDataBinding) {
            viewModel = this@UploadDriverLicenseFragment.viewModel
            this@UploadDriverLicenseFragment.imageView = image
        }

        // Tied to the fragment's lifecycle, not the view's. Collection keeps running while the
        // view is on the back stack, and a new one starts on each onCreateView.
        lifecycleScope.launch { viewModel.collectLicenseState() }

        return rawDataBinding.root
    }

    override fun onDestroyView() {

        // clear() lets the container be reused when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        with (activity as AppCompatActivity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            supportActionBar?.setTitle(R.string.driver_account_upload_driver_license_title)
        }
    }

    // From creation to destruction, the expiry field's taps (viewModel.scope, the date the picker
    // opens on) open the date picker (app.driver.ui's collectViewState, ActionCollector kind 12).
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.CREATED) { collectViewState() }
        }
    }
}
