/*
 * Hosts the EPOD submission screen. It inflates its layout and fills its dependencies by hand from
 * the application component. It then watches EPOD submission against the banner container in a
 * coroutine tied to the view's lifecycle. The dependencies must be set before viewModel is first
 * read, because the lazy viewModels delegate needs viewModelFactory.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.epod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import epod.EpodSubmitViewModel
import epod.observeEpodSubmission
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryEpodSubmissionsBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import featureflag.FeatureFlagManager
import dagger.internal.Preconditions

class EpodSubmissionFragment : TracedFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentDeliveryEpodSubmissionsBinding

    @Inject
    lateinit var deliveryOrderRepository: DeliveryOrderRepository

    @Inject
    lateinit var orderRequestRepository: OrderRequestRepository2

    @Inject
    lateinit var flagManager: FeatureFlagManager

    /**
     * clear() in onDestroyView drops current subscriptions but keeps the container usable for the
     * next view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Lazy: the first read throws UninitializedPropertyAccessException if viewModelFactory has not
     * been assigned yet.
     */
    val viewModel: EpodSubmitViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent; the fragment manager attaches the returned root view.
        binding = FragmentDeliveryEpodSubmissionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to the view lifecycle, so subscriptions from one view do not outlive it when the
        // fragment is kept and its view recreated.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything reads viewModel or the lateinit fields.
        setUpPerformanceMonitor()
        // The banner container is taken from the binding before launching, so the coroutine
        // receives this view's container.
        val bannerContainer = binding.bannerContainer
        // Runs in the view lifecycle's scope, so it is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEpodSubmission(bannerContainer)
        }

    }

    // Fills the injected fields from the application's component
    private fun setUpPerformanceMonitor() {
        // Requires the fragment to be attached; the casts throw ClassCastException unless the
        // application is ZenroTecDriverApplication with an AppComponent.
        val application = requireActivity().application
        val appComponent = (application as ZenroTecDriverApplication).applicationComponent as AppComponent
        val performanceTrace = appComponent.performanceTrace
        // Each component value passes Preconditions.checkNotNullFromComponent before it is assigned.
        Preconditions.checkNotNullFromComponent(performanceTrace)
        firebasePerformanceTraceConnector = performanceTrace
        val manager = appComponent.performanceManager
        Preconditions.checkNotNullFromComponent(manager)
        performanceManager = manager
        val factory = appComponent.viewModelStore
        Preconditions.checkNotNullFromComponent(factory)
        // The component's viewModelStore serves as the factory used by the viewModels delegate.
        viewModelFactory = factory
        val deliveryRepository = appComponent.deliveryOrderRepository
        Preconditions.checkNotNullFromComponent(deliveryRepository)
        deliveryOrderRepository = deliveryRepository
        val requestRepository = appComponent.orderRequestRepository
        Preconditions.checkNotNullFromComponent(requestRepository)
        orderRequestRepository = requestRepository
        // The UserSession is stored as the flag manager.
        val userSession = appComponent.userSession
        Preconditions.checkNotNullFromComponent(userSession)
        flagManager = userSession
    }

}
