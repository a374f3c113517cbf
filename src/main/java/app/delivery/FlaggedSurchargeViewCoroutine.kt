/*
 * Builds the flagged-surcharge order details view and places it inside a blank fragment's frame.
 * It binds both view models, then registers the pickup and drop-off blocks for the copy-address
 * context menu.
 */
package app.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentBlankBinding
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsFlaggedSurchargeBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

private suspend fun flaggedSurchargeViewCoroutine(fragment: DeliveryOrderDetailsFragment, inflater: LayoutInflater, container: ViewGroup?, blankBinding: FragmentBlankBinding) {
        // attachToRoot is false, so the view enters the hierarchy only through the final addView.
        val binding = FragmentDeliveryOrderDetailsFlaggedSurchargeBinding.bind(inflater.inflate(
            R.layout.fragment_delivery_order_details_flagged_surcharge, container, false
        ))
        binding.viewModel = fragment.orderViewModel
        binding.activeOrderStatusViewModel = fragment.detailsViewModel

        // If the host is not a DeliveryOrderDetailsActivity, the menus are skipped but the view is
        // still added.
        val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
        binding.clPickup.let {
            activity?.registerCopyAddressContextMenu(it)
        }
        binding.clDropOff.let {
            activity?.registerCopyAddressContextMenu(it)
        }

        blankBinding.frame.addView(binding.root)
    }
