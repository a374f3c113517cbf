package app.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as MapFragmentFinder
import com.google.android.gms.maps.SupportMapFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderMapFlaggedSurchargeBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment

/**
 * Inflates the order details layout into the delivery order map fragment.
 * Registers copy-address context menus on pickup/drop-off rows when hosted by a
 * [DeliveryOrderDetailsActivity] and assigns the map fragment found in the layout
 * to the fragment property via FragmentManager.findFragment.
 */
class InflateMapLayoutCoroutine(
    private val fragment: DeliveryOrderMapFragment,
    private val inflater: LayoutInflater,
    private val container: ViewGroup?,
    private val callback: View
) {

    fun inflate() {
        // attachToRoot is false, so the root is not added to container. It is added to the
        // mapViewContainer of callback at the end.
        val binding = FragmentDeliveryOrderMapFlaggedSurchargeBinding.bind(
            inflater.inflate(R.layout.fragment_delivery_order_map_flagged_surcharge, container, false)
        )
        binding.viewModel = fragment.formatterLazy.value
        binding.mapViewModel = fragment.mapViewModel
        binding.activeOrderStatusViewModel = fragment.trackingLazy.value

        val clPickup = binding.clPickup
        val clDropOff = binding.clDropOff
        // If the host is any other activity, the cast gives null and the copy-address menus are
        // not registered.
        val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
        if (activity != null) {
            activity.registerCopyAddressContextMenu(clPickup)
            activity.registerCopyAddressContextMenu(clDropOff)
        }

        val root = binding.root
        val mapView = root.findViewById<View>(R.id.mapFragment)
        // The cast throws if the finder returns anything but a SupportMapFragment. The property is
        // set before the root is attached to the screen.
        fragment.mapFragment = MapFragmentFinder.findFragment<Fragment>(mapView!!) as SupportMapFragment
        callback.findViewById<FrameLayout>(R.id.mapViewContainer)!!.addView(root)
    }
}
