/*
 * Photo step for the vehicle license inside UploadDocumentActivity, using an activity-scoped
 * DatePickerViewModel. On view creation it copies dependencies from the host, registers a callback
 * on selectedDate, binds the layout and runs VehicleLicenseCollector in the view's coroutine
 * scope. onDestroyView clears subscriptions and unregisters the callback. onResume resets the
 * action-bar icon and title.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.ui.VehicleLicenseCollector
import app.binding.BindingDispatcher as ViewModelPropertyCallback
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleLicenseBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.driver.ui.DatePickerViewModel
import camera.capture.BaseViewModel

class UploadVehicleLicenseFragment : BaseImageUploadFragment() {

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions after the view is
     * recreated.
     */
    val disposables = CompositeDisposable()
    /**
     * Holds the registered instance, because removal needs the same object that was added.
     */
    private var selectedDateCallback: ViewModelPropertyCallback? = null
    override fun isReticleDefault() = true

    /**
     * Any fragment of the same activity that asks for DatePickerViewModel gets this instance, so
     * the chosen date outlives this fragment's view.
     */
    override val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DatePickerViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upload_vehicle_license, container, false)
        (activity as? UploadDocumentActivity)?.let { a ->
            (a.accountComponent.component as AppComponent).let {
                firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
                performanceManager = checkNotNull(it.performanceManager)
                appConfig = checkNotNull(it.appSettings)
                crashReporter = checkNotNull(it.crashReporter())
            }
        }
        // Builds the callback from the view model and the constant 17, registers it on
        // selectedDate and stores it in one expression.
        selectedDateCallback = ViewModelPropertyCallback(viewModel, 17).also { viewModel.selectedDate.addOnPropertyChangedCallback(it) }
        val binding = FragmentUploadVehicleLicenseBinding.bind(view)
        binding.viewModel = viewModel
        // The base upload fragment shows the captured image in this view.
        imageView = binding.image
        // Runs in the view's lifecycleScope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The qualified this hands the fragment to the collector, because a plain this inside
            // launch is the coroutine scope.
            VehicleLicenseCollector(this@UploadVehicleLicenseFragment).execute()
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Removed before super so nothing reacts to date changes once the view is gone.
        selectedDateCallback?.let { viewModel.selectedDate.removeOnPropertyChangedCallback(it) }
        selectedDateCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_done_white_24dp)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.screen_vehicle_license)
    }

}
