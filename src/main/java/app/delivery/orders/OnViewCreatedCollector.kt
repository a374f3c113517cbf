/*
 * Wires up the pick-order list once the fragment's view exists. It sets the refresh listener,
 * tunes the item animator, attaches the adapter, layout manager and scroll listeners, and launches
 * one collector coroutine per event stream in the given scope. run() reads fragment.binding, so
 * the binding must already be set. Every coroutine lives only as long as the scope passed in.
 */
package app.delivery.orders

import androidx.recyclerview.widget.SimpleItemAnimator
import app.order.history.LoadMoreScrollListener
import animation.AnimationHelper
import app.binding.DeliveryOrderAdapter
import app.driver.coroutines.OrderItemClickListener
import com.google.firebase.messaging.g_2
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnViewCreatedCollector(
    private val scope: CoroutineScope,
    private val fragment: DeliveryPickOrderFragment
) {
    fun run() {
        val binding = fragment.binding
        binding.swipeRefreshLayout.setOnRefreshListener(g_2(19, fragment, binding))
        scope.launch { collectPickOrderState(fragment, binding) }
        scope.launch { collectOnlineEvents(fragment, binding) }
        // While resumed, the driver's status: online reloads the orders, otherwise the refresh stops.
        scope.launch { collectDriverStatus(fragment, binding) }

        binding.recyclerView.itemAnimator?.addDuration = 200L
        binding.recyclerView.itemAnimator?.removeDuration = 200L
        // Change animations are turned off (zero duration, supportsChangeAnimations false), so an
        // item updated in place is redrawn without a change animation, while inserts and removals
        // still animate over 200 ms.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        val adapter = DeliveryOrderAdapter()
        adapter.addListener(OrderItemClickListener(adapter, 1))
        AnimationHelper.applyAnimation(adapter)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = DeliveryPickOrderFragment.SmoothScrollLayoutManager(fragment.context)
        binding.recyclerView.setHasFixedSize(false)
        // All three scroll listeners receive every scroll callback, in the order they were added.
        binding.recyclerView.addOnScrollListener(fragment.navigationCallback)
        binding.recyclerView.addOnScrollListener(LoadMoreScrollListener(fragment, 2))
        binding.recyclerView.addOnScrollListener(OrderListScrollListener())

        scope.launch { PickOrderReloadCollector(fragment).run() }
        scope.launch { PickOrderScrollCollector(fragment, binding).start() }
        scope.launch { ErrorEventsCollector(fragment).run() }
        scope.launch { PagerEventsCollector(fragment).run() }
        scope.launch { ClearEventsCollector(fragment).run() }
    }
}
