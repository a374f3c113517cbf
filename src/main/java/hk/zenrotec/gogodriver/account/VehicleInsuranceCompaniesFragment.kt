/*
 * Lets the driver pick an insurance company from a list inside UploadDocumentActivity. It shares
 * the activity-scoped DriverProfileViewModel3 with the insurance photo step, so state set here is
 * the same object that step reads. onCreateView copies dependencies from the host and registers a
 * callback on errorVisible. It then binds the layout, wires the submit button and sets up the
 * RecyclerView with VehicleInsuranceCompanyAdapter. onDestroyView undoes the subscriptions and the
 * callback, and onResume sets the action bar.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingDispatcher as ViewModelPropertyCallback
import app.core3.AppComponent
import app.core3.TracedFragment
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentVehicleInsuranceCompaniesBinding
import io.reactivex.disposables.CompositeDisposable
import app.driver.ui.DriverProfileViewModel3
import app.driver.ui.VehicleInsuranceCompanyAdapter
import kotlinx.coroutines.CoroutineScope

class VehicleInsuranceCompaniesFragment : TracedFragment() {

    /**
     * This and the next three lateinit fields are assigned only in onCreateView. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var driverRepository: DriverRepository2

    lateinit var chatErrorHandler: ChatErrorHandler

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var apiScope: CoroutineScope

    /**
     * Cleared, not disposed, so it can be reused when the view is rebuilt.
     */
    val disposables = CompositeDisposable()

    /**
     * Keeps the registered instance, because removal needs that same object.
     */
    private var errorCallback: ViewModelPropertyCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hard cast: any other host throws ClassCastException here.
        val activity = activity as UploadDocumentActivity
        val view = inflater.inflate(R.layout.fragment_vehicle_insurance_companies, container, false)
        (activity.accountComponent.component as AppComponent).let {
            firebasePerformanceTraceConnector = checkNotNull(it.performanceTrace)
            performanceManager = checkNotNull(it.performanceManager)
            driverRepository = checkNotNull(it.driverRepository)
            chatErrorHandler = checkNotNull(it.chatErrorHandler())
            schedulerProvider = checkNotNull(it.schedulerProvider)
            apiScope = checkNotNull(it.appZoneProvider)
        }
        // This is the first touch of the lazy viewModel. It uses the same constant 16 as the
        // insurance photo step.
        val callback = ViewModelPropertyCallback(viewModel, 16)
        errorCallback = callback
        viewModel.errorVisible.addOnPropertyChangedCallback(callback)
        val binding = FragmentVehicleInsuranceCompaniesBinding.bind(view)
        binding.viewModel = viewModel
        // The confirm keeps the ticked company, or asks for one (DispatchingClickListener kind 14).
        binding.btnSubmit.setOnClickListener(app.binding.DispatchingClickListener(14, binding, this))
        (context ?: return binding.root).also { context ->
            binding.list.run {
                // The adapter receives the fragment, the context and the RecyclerView itself.
                adapter = VehicleInsuranceCompanyAdapter(this@VehicleInsuranceCompaniesFragment, context, this)
                layoutManager = LinearLayoutManager(context)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Removed before super so the callback cannot reach a destroyed binding.
        errorCallback?.let { viewModel.errorVisible.removeOnPropertyChangedCallback(it) }
        errorCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The with block yields the action bar. If there is none, the elvis return leaves
        // onResume, so neither the icon nor the title is set.
        with(activity as AppCompatActivity) {
            (supportActionBar ?: return)
        }.run {
            // Inside run, the receiver is the ActionBar returned above.
            setHomeAsUpIndicator(R.drawable.ic_done_white_24dp)
            setTitle(R.string.screen_choose_your_insurance_company)
        }
    }

    /**
     * Declared last but lazy, so it is created at first use in onCreateView. It is the same
     * instance UploadVehicleInsuranceFragment gets from this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverProfileViewModel3::class.java)
    }

}
