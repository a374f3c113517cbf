/*
 * Routes a segment tap to behavior for one of four fragment types, chosen once by the
 * constructor's kind code. Each branch casts the stored fragment to its type and compares the
 * tapped segment's text with localized strings or a map. It then updates that fragment's view
 * model, or launches a coroutine in a view-model or lifecycle scope.
 */
package app.order.history

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.TracedFragment
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentClickListener
import app.segment.SegmentViewHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * Segment click listener shared by several fragments.
 * [kind]: 0 = my orders filter, 1 = van pick order, 2 = login language, anything else = delivery pick order.
 */
internal class FragmentClickHandler(
    private val fragment: TracedFragment,
    private val kind: Int,
) : OnSegmentClickListener<SegmentViewHolder> {
    /**
     * The kind code must match the fragment's real type, or the cast in that branch throws
     * ClassCastException.
     */
    override fun onSegmentClick(holder: SegmentViewHolder) {
        when (kind) {
            0 -> {
                val frag = fragment as MyOrderFragment
                // Segment text that matches neither string does nothing.
                when (holder.item.text) {
                    frag.resources.getString(R.string.myorder_delivery_order) -> {
                        val vm = frag.viewModel
                        vm.isDeliveryFilterEnabled.set(false)
                        // Only this branch clears all selections; the driver-order branch keeps
                        // them.
                        vm.setAllSelected(false)
                        vm.onTabSelected(0)
                        // emit suspends, so it runs in a coroutine tied to the view model's
                        // lifetime; false here and true below mark which segment was picked.
                        vm.viewModelScope.launch {
                            vm.scrollEvents.emit(false)
                        }
                    }
                    frag.resources.getString(R.string.order_delivery_driver_order) -> {
                        val vm = frag.viewModel
                        vm.isDeliveryFilterEnabled.set(true)
                        vm.onTabSelected(0)
                        vm.viewModelScope.launch {
                            vm.scrollEvents.emit(true)
                        }
                    }
                }
            }
            1 -> {
                val frag = fragment as VanPickOrderFragment
                if (holder.item.text == frag.resources.getString(R.string.van_order_history)) {
                    frag.pickOrderContainerViewModel.showOrderHistory()
                }
            }
            2 -> {
                val frag = fragment as LoginFragment
                // Text missing from mapLanguage returns before any coroutine starts.
                val language = frag.mapLanguage[holder.item.text] ?: return
                frag.lifecycleScope.launch {
                    frag.changeLanguage(language)
                }
            }
            else -> {
                val frag = fragment as DeliveryPickOrderFragment
                // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                // destroyed, as it does the language change above.
                frag.lifecycleScope.launch {
                    frag.emitPickOrderValue(holder)
                }
            }
        }
    }
}
