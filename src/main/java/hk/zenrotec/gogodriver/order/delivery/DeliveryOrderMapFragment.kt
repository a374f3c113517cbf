/*
 * Shows an order location on a map inside DeliveryOrderDetailsActivity. The showDropOffLocation
 * argument selects map tab 1 or 0 and the matching waypointState. It also chooses the first or
 * second element of each pair emitted by DeliveryOrderActionViewModel, for the marker and for the
 * toolbar title. Action events navigate to other destinations. Every Rx subscription goes into
 * disposables, which onDestroyView clears together with the map reference. onResume and onPause
 * adjust the shared activity toolbar, action frame and tab strips from the order status and the
 * hideActionBar argument.
 */
package hk.zenrotec.gogodriver.order.delivery

import app.core3.AppComponent
import app.core3.TracedFragment

import app.delivery.DeliveryOrderActionViewModel
import app.delivery.DeliveryOrderViewModel
import app.delivery.InflateMapLayoutCoroutine
import app.delivery.DeliveryOrderViewModel2
import location.LocationMapAnalyticsTracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

import io.reactivex.rxkotlin.addTo
import app.util4.getCachedDrawable
import dagger.internal.Preconditions
import javax.inject.Inject

class DeliveryOrderMapFragment : TracedFragment() {

    @Inject
    lateinit var mapController: LocationMapAnalyticsTracker
    @Inject
    lateinit var deliveryOrderRepository: DeliveryOrderRepository

    /**
     * Exposed as a plain JVM field. It is asked for the map only if it is already non-null near
     * the end of onCreateView, and it is nulled in onDestroyView.
     */
    @JvmField var mapFragment: SupportMapFragment? = null

    /** While set, add-marker events move the camera to the marker (in the drop-off view). */
    var registerMarker = true
    private val disposables = CompositeDisposable()
    /**
     * Each lazy defers requireActivity() until first use, when the fragment is attached. Each
     * resolves an activity-scoped view model through the activity's own default factory, not an
     * injected one.
     */
    val formatterLazy = lazy {
        ViewModelProvider(requireActivity())[DeliveryOrderViewModel::class.java]
    }
    private val mapViewModelLazy = lazy {
        ViewModelProvider(requireActivity())[DeliveryOrderActionViewModel::class.java]
    }
    val trackingLazy = lazy {
        ViewModelProvider(requireActivity())[DeliveryOrderViewModel2::class.java]
    }
    val mapViewModel: DeliveryOrderActionViewModel get() = mapViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            (orderComponent.component as AppComponent).let {
                // Only the repository is filled from the activity's component. If the host is
                // another activity, it stays unset, and onResume reading it throws.
                this@DeliveryOrderMapFragment.deliveryOrderRepository = Preconditions.checkNotNullFromComponent(it.deliveryOrderRepository)
            }
        }
        val view = inflater.inflate(R.layout.fragment_blank, container, false)
        // The layout inflation runs in a coroutine on the fragment's lifecycleScope, so destroying
        // only the view does not cancel it.
        lifecycleScope.launch {
            InflateMapLayoutCoroutine(this@DeliveryOrderMapFragment, inflater, container, view).inflate()
        }
        // A missing argument counts as false, meaning tab 0 and waypointState 0. True gives tab 1
        // and waypointState 1.
        val showDropOffLocation = arguments?.getBoolean("showDropOffLocation") ?: false
        if (showDropOffLocation) {
            (requireActivity() as? DeliveryOrderDetailsActivity)?.binding?.tabMapWaypoints?.getTabAt(1)?.select()
            mapViewModel.waypointState.accept(1)
        } else {
            (requireActivity() as? DeliveryOrderDetailsActivity)?.binding?.tabMapWaypoints?.getTabAt(0)?.select()
            mapViewModel.waypointState.accept(0)
        }
        mapViewModel.actionSubject
            .subscribe {
                // Status change and delivered both navigate to pendingOrderFragment, and proof
                // navigates to completeDeliveryFragment. Any other value is ignored.
                when (it) {
                    DeliveryOrderActionViewModel.MAP_CALLBACK_STATUS_CHANGE -> findNavController().navigate(R.id.pendingOrderFragment)
                    DeliveryOrderActionViewModel.MAP_CALLBACK_DELIVERED -> findNavController().navigate(R.id.pendingOrderFragment)
                    DeliveryOrderActionViewModel.MAP_CALLBACK_PROOF -> findNavController().navigate(R.id.completeDeliveryFragment)
                }
            }.addTo(disposables)

        mapViewModel.showSelfSubject
            .subscribe {
                // Takes the first element of the pair when showDropOffLocation is true and the
                // second otherwise. The flag passed to the marker event is always true.
                if (arguments?.getBoolean("showDropOffLocation") == true) {
                    addMarkerEventBus.post(
                        DeliveryMarkerEventBus.AddMarkerEvent(
                            true,
                            LatLng(it.first.lat, it.first.lng)
                        )
                    )
                } else {
                    addMarkerEventBus.post(
                        DeliveryMarkerEventBus.AddMarkerEvent(
                            true,
                            LatLng(it.second.lat, it.second.lng)
                        )
                    )
                }
            }.addTo(disposables)

        mapViewModel.addressSubject
            .subscribe {
                // Makes the same first/second choice as the marker. The chosen address is
                // formatted by DeliveryOrderViewModel.orderAddress and written into the activity
                // toolbar title.
                if (arguments?.getBoolean("showDropOffLocation") == true) {
                    (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                        binding.toolbar.title = formatterLazy.value.orderAddress(it.first)
                    }
                } else {
                    (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                        binding.toolbar.title = formatterLazy.value.orderAddress(it.second)
                    }
                }
            }.addTo(disposables)
        // Runs only when mapFragment is already set at this point. The resulting marker
        // subscription joins disposables, so it ends with the view.
        if (isAdded) {
            mapFragment?.getMapAsync { googleMap ->
                addMarkerEventBus.observable.subscribe { event ->
                    if (registerMarker) {
                        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                            // The camera moves and the updating event is posted only in the
                            // drop-off view while registerMarker is true. Otherwise this
                            // subscriber ignores add-marker events.
                            if (showDropOffLocation) {
                                val cameraUpdate = newLatLngTrackZoom(event.location)
                                googleMap.moveCamera(cameraUpdate)
                                updatingMarkerEventBus.post(DeliveryUpdatingMarkerEventBus.UpdatingMarkerEvent(event.location))
                            }

                        }
                    }
                }.addTo(disposables)
            }
        }
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        // Drops the map reference so it does not outlive the view it belongs to.
        mapFragment = null
        super.onDestroyView()
    }

    override fun onPause() {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            // Hides the map tab strip on pause only when hideActionBar is true, undoing what
            // onResume shows in that case.
            if(arguments?.getBoolean("hideActionBar", false) == true){
                binding.tabMapWaypoints.visibility = View.GONE
            }
        }
        super.onPause()
    }

    override fun onResume() {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            binding.toolbar.navigationIcon =
                context?.resources?.getCachedDrawable(R.drawable.ic_close_white_36dp)
        }

        deliveryOrderRepository.selectedOrder.value?.run order@{
            // An order passing isStatusPending() gets the pending-approval title. A status other
            // than PENDING gets the masked order number. A PENDING order failing
            // isStatusPending(), or no selected order, leaves the title unchanged.
            if (this.isStatusPending()) {
                (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                    binding.toolbar.setTitle(
                        R.string.pending_approval_title
                    )
                }
            } else if (this.status != DeliveryOrderStatus.PENDING) {
                (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
                    binding.toolbar.title =
                        getString(R.string.order_number_title, DeliveryOrderViewModel.maskedDisplayedId(this@order))
                }
            }
        }

        (requireActivity() as? DeliveryOrderDetailsActivity)?.run {
            // With hideActionBar true, the action frame is replaced by the map tab strip.
            // Otherwise both the action frame and the waypoint tabs are shown.
            if(arguments?.getBoolean("hideActionBar", false) == true){
                binding.actionFrame.visibility = View.GONE
                binding.tabMapWaypoints.visibility = View.VISIBLE
            } else {
                binding.actionFrame.visibility = View.VISIBLE
                binding.tabWaypoints.visibility = View.VISIBLE
            }

        }

        super.onResume()
    }

}
