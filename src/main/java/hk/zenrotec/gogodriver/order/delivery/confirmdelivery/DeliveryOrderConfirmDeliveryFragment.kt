/*
 * Runs the delivery confirmation screen inside DeliveryOrderDetailsActivity. A photo taken through
 * the camera base class is handed to the activity-scoped ConfirmDeliveryViewModel, which uploads
 * it. onCreateView first pulls every dependency from the activity's order component, then binds
 * the layout, starts lifecycle-bound collectors and registers a network callback and a back-press
 * callback. onDestroyView undoes those registrations. A single shared timer, restarted by
 * scheduleRefresh, hides the network banner five seconds after the connection is up.
 */
package hk.zenrotec.gogodriver.order.delivery.confirmdelivery

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable as BindingObservable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import app.delivery.ForwardingCallback

import app.confirmdelivery.ConfirmDeliveryViewModel
import app.confirmdelivery.RepeatWhenResumed

import app.delivery.DeliveryOrderViewModel


import featureflag.FeatureFlagManager

import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2

import io.reactivex.rxkotlin.addTo
import app.util4.getCachedDrawable
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderConfirmDeliveryBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core3.AppComponent

class DeliveryOrderConfirmDeliveryFragment :
    BaseImageUploadFragment() {

    /**
     * Holds the banner-hide timers. clear() in onDestroyView stops any pending hide, and it leaves
     * the composite usable for a later view.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Both view models are activity-scoped, so they outlive this fragment. The factory lambda runs
     * lazily on first access, so viewModelFactory must be set in onCreateView before either is
     * read.
     */
    override val viewModel: ConfirmDeliveryViewModel by activityViewModels { viewModelFactory }
    val sharedViewModel: DeliveryOrderViewModel by activityViewModels { viewModelFactory }

    override fun isCameraAutoStartDisabled(): Boolean = true
    override fun isReticleShown(): Boolean = false
    override fun isFlashEnabled(): Boolean = true

    /**
     * Registered at construction, which result launchers require. Only RESULT_OK closes the
     * activity; any other result leaves this screen open.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    internal var binding: FragmentDeliveryOrderConfirmDeliveryBinding? = null

    lateinit var networkBanner: TextView

    /**
     * At most one pending hide; scheduleRefresh disposes the previous timer before starting a new
     * one.
     */
    private var timerDisposable: Disposable? = null

    private lateinit var networkStateChangeCallback: BindingObservable.OnPropertyChangedCallback

    private lateinit var backCallback: ForwardingCallback

    /**
     * The upload runs in viewModelScope, so leaving this fragment's view does not cancel it.
     */
    override fun onImageCaptured(path: String) {
        viewModel.photoPath = path
        viewModel.viewModelScope.launch {
            viewModel.uploadPhoto(path)
        }
        viewModel.isUploading.set(true)
    }

    /**
     * These are assigned in onCreateView, not injected, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var networkStateDetector: NetworkStateDetector
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var coroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is never called, and the activity's items would stay
        // visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_order_confirm_delivery, container, false)
        // Casts the host to DeliveryOrderDetailsActivity and its component to AppComponent; any
        // other host throws ClassCastException.
        val orderComponent = (activity as DeliveryOrderDetailsActivity).orderComponent.component as AppComponent
        firebasePerformanceTraceConnector = orderComponent.performanceTrace
        performanceManager = orderComponent.performanceManager()
        appConfig = orderComponent.appSettings
        crashReporter = orderComponent.crashReporter()
        featureFlagManager = orderComponent.featureFlagManager()
        networkStateDetector = orderComponent.networkStateDetector()
        viewModelFactory = orderComponent.viewModelFactory()
        coroutineScope = orderComponent.zoneProvider

        binding = FragmentDeliveryOrderConfirmDeliveryBinding.bind(view).apply {
            viewModel = this@DeliveryOrderConfirmDeliveryFragment.viewModel
            // The banner is captured here so that the timer and the network callback can toggle it
            // without going through the nullable binding.
            this@DeliveryOrderConfirmDeliveryFragment.networkBanner = networkBanner
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while RESUMED; it is cancelled on pause and restarted on the
            // next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.messageEvent.collect {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The photo/signature rows, the submit and the signature save, while resumed.
        viewLifecycleOwner.lifecycleScope.launch { RepeatWhenResumed() }

        // When the connection returns, the banner hides 5 seconds later. When it drops, any
        // pending hide is cancelled so the banner stays visible. offline outlives this view,
        // so onDestroyView has to remove this callback.
        networkStateChangeCallback = object : BindingObservable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
                // Back online only schedules the hide and does not make the banner visible itself.
                if (!(networkStateDetector as NetworkStateDetector2).offline.get()) {
                    scheduleRefresh(this@DeliveryOrderConfirmDeliveryFragment)
                } else {
                    timerDisposable?.dispose()
                    networkBanner.visibility = View.VISIBLE
                }
            }
        }
        (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(networkStateChangeCallback)

        // Back pops this fragment from the parent manager, and returning true reports the press as
        // handled.
        backCallback = ForwardingCallback {
            parentFragmentManager.popBackStack()
            return@ForwardingCallback true
        }
        (activity as DeliveryOrderDetailsActivity).backPressHandler.addCallback(backCallback)

        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        (networkStateDetector as NetworkStateDetector2).offline.removeOnPropertyChangedCallback(networkStateChangeCallback)
        (activity as DeliveryOrderDetailsActivity).backPressHandler.removeCallback(backCallback)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item, so this screen shows no options menu.
        menu.clear()
    }

    override fun onResume() {

        (requireActivity() as? DeliveryOrderDetailsActivity)?.also {
            it.binding.toolbar.navigationIcon = context?.resources?.getCachedDrawable(R.drawable.ic_chevron_left_24dp)
            it.binding.toolbar.setTitle(R.string.delivery_order_details_pod_menu_title)
            it.binding.actionFrame.visibility = View.GONE
            it.binding.tabWaypoints.visibility = View.GONE
        }

        super.onResume()
    }

    /**
     * The banner is shown while the connection is up (BindingDispatcher kind 10), so it hides
     * 5 seconds later, as when the connection returns.
     */
    fun onNetworkBannerShown() {
        scheduleRefresh(this)
    }

    companion object {
        // Restarts the 5 second timer that hides the network banner again.
        @JvmStatic
        fun scheduleRefresh(fragment: DeliveryOrderConfirmDeliveryFragment) {
            // Restarting keeps only the latest deadline. For example, a reconnect at 0 s followed
            // by another at 3 s hides the banner at 8 s, not at 5 s.
            fragment.timerDisposable?.dispose()
            fragment.timerDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    fragment.networkBanner.visibility = View.GONE
                }.also { it.addTo(fragment.disposables) }
        }
    }

    /**
     * The camera permission request of the photo row (DeliveryConfirmCollector scheme 0): once
     * granted, the camera opens.
     */
    internal val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCameraWithDefaults(requireContext())
    }
}
