/*
 * Captures a proof photo for an order's current waypoint on top of BaseImageUploadFragment, with
 * camera autostart and flash off and the reticle on. onCreateView pulls its services from the
 * OrderDetailsActivity's order component and binds the shared activity view models. It then starts
 * ConfirmDeliveryCoroutine2 and registers an offline-state callback and a back callback.
 * onDestroyView undoes each of those registrations. A captured image path goes to
 * signatureViewModel, which submits it in its own scope.
 */
package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.BindingDispatcher
import app.core3.AppComponent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentTransportOrderConfirmDeliveryBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import app.order.ui.ConfirmDeliveryCoroutine2
import app.order.ui.IndexedDataSource
import app.order.ui.OrderViewModel2
import orderui.PhotoSubmitCoroutine
import app.order.ui.PriceViewModel
import app.order.ui.EpodSubmitViewModel
import app.order.ui.WaypointType
import app.driver.TaggedCallback
import camera.capture.BaseViewModel
import app.util4.getCachedDrawable
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Preconditions
class TransportOrderConfirmDeliveryFragment : BaseImageUploadFragment() {

    override fun isCameraAutoStartDisabled(): Boolean = true

    override fun isReticleShown(): Boolean = true

    override fun isFlashEnabled(): Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView. The !! dereference holds only within
     * that window.
     */
    var binding: FragmentTransportOrderConfirmDeliveryBinding? = null

    lateinit var networkStateDetector: NetworkStateDetector
    /**
     * The view model delegates below read this factory on first access, so touching any of them
     * before onCreateView assigns it throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var ioScope: CoroutineScope

    /**
     * Activity-scoped, so this instance is shared with anything else in the same activity that
     * asks for EpodSubmitViewModel.
     */
    val signatureViewModel: EpodSubmitViewModel by activityViewModels {
        viewModelFactory
    }

    private val auxViewModel: PriceViewModel by activityViewModels {
        viewModelFactory
    }

    private val activeOrderStatusViewModel: OrderViewModel2 by activityViewModels {
        viewModelFactory
    }

    internal val disposables = CompositeDisposable()
    var disposable: Disposable? = null
    lateinit var networkBanner: TextView
    private lateinit var networkStateChangeCallback: BindingDispatcher
    private lateinit var backCallback: IndexedDataSource

    var statusMessage: String = ""

    @Suppress("UNCHECKED_CAST")
    internal val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), TaggedCallback(this, 23) as ActivityResultCallback<Boolean>)

    override fun onImageCaptured(path: String) {
        signatureViewModel.run {
            imagePath = path
            // viewModelScope keeps the upload running if this fragment's view is destroyed
            // mid-submit.
            viewModelScope.launch(block = PhotoSubmitCoroutine(signatureViewModel, path))
            isLoading.set(true)
        }
    }

    /**
     * Lets the base upload fragment work with the same instance this fragment binds.
     */
    override val viewModel: BaseViewModel
        get() = signatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called, where the menu is emptied.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_transport_order_confirm_delivery, container, false)
        // Any other host makes this cast throw.
        val orderDetailActivity = (activity as OrderDetailsActivity)

        (orderDetailActivity.orderComponent.component as AppComponent).let {
            firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(it.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(it.performanceManager)
            appConfig = Preconditions.checkNotNullFromComponent(it.appSettings)
            crashReporter = Preconditions.checkNotNullFromComponent(it.preferenceStore)
            // Only verified to be present, not kept
            Preconditions.checkNotNullFromComponent(it.userSession)
            networkStateDetector = Preconditions.checkNotNullFromComponent(it.networkStateDetector)
            // Must be set before the binding below reads the activity view models.
            viewModelFactory = Preconditions.checkNotNullFromComponent(it.viewModelStore)
            ioScope = Preconditions.checkNotNullFromComponent(it.appZoneProvider)
        }

        binding = FragmentTransportOrderConfirmDeliveryBinding.bind(view).apply {
            viewModel = signatureViewModel
            activeOrderStatusViewModel = this@TransportOrderConfirmDeliveryFragment.activeOrderStatusViewModel
            this@TransportOrderConfirmDeliveryFragment.networkBanner = networkBanner
        }

        val arg: Boolean? = arguments?.getBoolean("signature_required")
        // Bundle.getBoolean already defaults to false; the elvis covers null arguments.
        signatureViewModel.signatureRequired.set(arg ?: false)
        // Tied to the view lifecycle, so the coroutine suspends when the view stops and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ConfirmDeliveryCoroutine2(this, null) as suspend CoroutineScope.() -> Unit)

        // Removed in onDestroyView. Since onCreateView runs again when the view is recreated,
        // skipping the removal would stack duplicate listeners.
        networkStateChangeCallback = BindingDispatcher(this, 7)

        (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(
            networkStateChangeCallback
        )

        backCallback = IndexedDataSource(this, 1)
        (activity as OrderDetailsActivity).fragmentHost.addCallback(backCallback)
        // DROP_OFF_POINT gives delivered and PICKED_UP_POINT gives the pickup camera hint. Null or
        // any other status falls back to order completed.
        statusMessage = when (activeOrderStatusViewModel.arrivedWaypointStatus.get()) {
            WaypointType.DROP_OFF_POINT -> {
                getString(R.string.delivered)
            }
            WaypointType.PICKED_UP_POINT -> {
                getString(R.string.camera_hint_pickup_proof)
            }
            else -> {
                getString(R.string.order_completed)
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Cleared before super so the destroyed view hierarchy is not kept through the binding.
        binding = null

        (networkStateDetector as NetworkStateDetector2).offline.removeOnPropertyChangedCallback(
            networkStateChangeCallback
        )
        (activity as OrderDetailsActivity).fragmentHost.removeCallback(backCallback)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Drops every item the activity or other fragments added, leaving an empty menu on this
        // screen.
        menu.clear()
    }

    override fun onResume() {
        val activity = requireActivity()
        if (activity is OrderDetailsActivity) {
            // A null context leaves the navigation icon null.
            activity.binding.toolbar.navigationIcon = context?.resources?.getCachedDrawable(R.drawable.ic_green_close_white)
            activity.binding.tvOrderDetailIdTitle.text =
                if (activeOrderStatusViewModel.arrivedWaypointStatus.get() == WaypointType.PICKED_UP_POINT) {
                    getString(R.string.title_pick_up_proof)
                } else {
                    getString(R.string.title_delivery_proof)
                }
        }

        super.onResume()
    }
}
