/*
 * Photo step for the vehicle insurance document inside UploadDocumentActivity. It shares the
 * activity-scoped DriverProfileViewModel3 with the insurance company list. On view creation it
 * copies dependencies from the host, registers a change callback on errorVisible, binds the layout
 * and starts observeInsuranceState in a coroutine. onDestroyView clears subscriptions, unregisters
 * the callback and cancels that coroutine.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.ui.observeInsuranceState
import app.binding.BindingDispatcher as ViewModelPropertyCallback
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadVehicleInsuranceBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.driver.ui.DriverProfileViewModel3
import camera.capture.BaseViewModel

class UploadVehicleInsuranceFragment : BaseImageUploadFragment() {

    override val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverProfileViewModel3::class.java)
    }


    override fun isReticleDefault() = true

    /**
     * Kept so onDestroyView can cancel the observer. It is launched in the fragment's
     * lifecycleScope, not the view's, so without the cancel each new view would add another
     * running observer.
     */
    var job: Job? = null

    /**
     * The exact instance has to be kept, because only the same object can be removed from
     * errorVisible.
     */
    private var errorCallback: ViewModelPropertyCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upload_vehicle_insurance, container, false)
        (activity as? UploadDocumentActivity)?.let { a ->
            (a.accountComponent.component as AppComponent).let {
                firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
                performanceManager = checkNotNull(it.performanceManager)
                appConfig = checkNotNull(it.appSettings)
                crashReporter = checkNotNull(it.crashReporter())
            }
        }
        // Built from the view model and the constant 16, then registered on errorVisible. Any
        // change to errorVisible calls this callback until onDestroyView removes it.
        val callback = ViewModelPropertyCallback(viewModel, 16)
        errorCallback = callback
        viewModel.errorVisible.addOnPropertyChangedCallback(callback)
        val binding = FragmentUploadVehicleInsuranceBinding.bind(view)
        binding.viewModel = viewModel
        // The base upload fragment shows the captured image in this view.
        imageView = binding.image
        job = lifecycleScope.launch {
            // The qualified this passes the fragment, not the coroutine scope that this means
            // inside launch.
            observeInsuranceState(this@UploadVehicleInsuranceFragment)
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Unregistered before super so the callback never fires for a destroyed view.
        errorCallback?.let { viewModel.errorVisible.removeOnPropertyChangedCallback(it) }
        errorCallback = null
        super.onDestroyView()
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_done_white_24dp)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.screen_car_insurance)
    }

    /**
     * Cleared, not disposed, in onDestroyView, so it stays usable for the next view.
     */
    val disposables = CompositeDisposable()
}
