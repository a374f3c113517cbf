/*
 * Sets up the pick-order screen's RecyclerView and swipe refresh, then starts its collectors, all
 * in one structured scope. SetUpPickOrderScreen.invoke opens a coroutineScope and hands it to
 * setUpPickOrderScreen. That function configures the views, sets the width and progress values on
 * vanOrderViewModel, and launches every observer and collector as a child of that scope. Setup
 * runs first and the children run alongside it, so cancelling the caller stops them all together.
 */
package app.driver.coroutines

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator

import app.binding.DeliveryOrderAdapter
import animation.AnimationHelper
import app.listener.RefreshListener
import app.util4.getScreenSize

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Sets up the pick order screen (RecyclerView, adapter, etc.) and launches its sub-coroutines.
 */
private suspend fun setUpPickOrderScreen(
    coroutineScope: CoroutineScope,
    pickOrderFragment: VanPickOrderFragment,
) {
    val binding = pickOrderFragment.binding
    // Each swipe-to-refresh goes to a RefreshListener built from the fragment and this binding.
    binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(5, pickOrderFragment, binding))
    // Launched rather than called, so this observer does not hold up the rest of the setup.
    coroutineScope.launch { OrderFilterObserver(pickOrderFragment, binding).observe() }
    coroutineScope.launch { collectVanPickFlow(pickOrderFragment, binding) }

    // The animator is read again before each setting. If the RecyclerView has none, every
    // null-safe step is skipped. Add and remove animations get 200 ms each.
    val itemAnimator = binding.recyclerView.itemAnimator
    itemAnimator?.let {
        pickOrderFragment.viewModel
        it.addDuration = 200L
    }

    val itemAnimator2 = binding.recyclerView.itemAnimator
    itemAnimator2?.let {
        pickOrderFragment.viewModel
        it.removeDuration = 200L
    }

    // Change animations get zero duration. A SimpleItemAnimator also has them switched off below.
    val itemAnimator3 = binding.recyclerView.itemAnimator
    itemAnimator3?.changeDuration = 0L

    val itemAnimator4 = binding.recyclerView.itemAnimator
    // supportsChangeAnimations exists only on SimpleItemAnimator, hence the type check; any other
    // animator keeps its own setting.
    if (itemAnimator4 is SimpleItemAnimator) {
        itemAnimator4.supportsChangeAnimations = false
    }

    val deliveryOrderAdapter = DeliveryOrderAdapter()
    // The click listener is given the same adapter it is registered on.
    deliveryOrderAdapter.addListener(OrderItemClickListener(deliveryOrderAdapter, 0))
    AnimationHelper.applyAnimation(deliveryOrderAdapter)
    // An IllegalStateException here is logged, not rethrown, so the adapter is still attached
    // below. If setStickyHeaders throws, setDisplayHeadersAtStartUp is skipped.
    try {
        deliveryOrderAdapter.setStickyHeaders(true)
        deliveryOrderAdapter.setDisplayHeadersAtStartUp(true)
    } catch (e: IllegalStateException) {
        pickOrderFragment.exceptionHandler.logException(e)
    }
    binding.recyclerView.adapter = deliveryOrderAdapter

    // requireContext() throws if the fragment is not attached to a context.
    binding.recyclerView.layoutManager =
        VanPickOrderFragment.SmoothScrollLinearLayoutManager(pickOrderFragment.requireContext())
    binding.recyclerView.setHasFixedSize(false)

    // Both scroll listeners are the same class and differ only in the second argument; each scroll
    // event reaches both, in the order they were added.
    binding.recyclerView.addOnScrollListener(VanPickScrollListener(pickOrderFragment, 1))
    binding.recyclerView.addOnScrollListener(VanPickScrollListener(pickOrderFragment, 0))

    coroutineScope.launch { OrderListObserver(pickOrderFragment, binding).observe() }

    val activity = pickOrderFragment.activity
    // Without an activity, availableWidth stays as it was. For example, a 1080-px screen width
    // gives 1080 minus SCREEN_MARGIN.
    activity?.let {
        val screenWidth = it.getScreenSize().x
        pickOrderFragment.vanOrderViewModel.availableWidth.set(screenWidth - VanPickOrderFragment.SCREEN_MARGIN)
    }
    // Set to 100 whether or not the width above was set.
    pickOrderFragment.vanOrderViewModel.progressPercent.set(100)
    // These collectors run in coroutineScope and are cancelled with it. The lifecycle collector is
    // no exception.
    coroutineScope.launch { VanPickOrderTripCollector(pickOrderFragment)() }
    coroutineScope.launch { pickOrderFragment.collectVanPickOrderDrop() }
    coroutineScope.launch { pickOrderFragment.collectVanPickOrderPhase() }
    coroutineScope.launch { pickOrderFragment.collectVanPickOrderState() }
    coroutineScope.launch { DashboardRequestCollector(pickOrderFragment)() }
    coroutineScope.launch { MyOrdersRequestCollector(pickOrderFragment)() }
    coroutineScope.launch { OrderFilterRequestCollector(pickOrderFragment).collect() }
    coroutineScope.launch { collectOrderListUpdates(pickOrderFragment) }
    coroutineScope.launch { collectRouteFilterRequests(pickOrderFragment) }
    coroutineScope.launch { pickOrderFragment.vanPickFlowTriggerClose() }
    coroutineScope.launch { pickOrderFragment.vanPickFlowTriggerCompleted() }
    coroutineScope.launch { collectTransportModeEvents(pickOrderFragment) }
    coroutineScope.launch { collectTutorialFlowCoroutine(pickOrderFragment) }
    // These collector objects are passed as the launch block itself, so launch calls them with the
    // scope as receiver.
    coroutineScope.launch(block = VanPickOrderLoadingCollector(pickOrderFragment, null))
    coroutineScope.launch { pickOrderFragment.vanPickFlowTriggerAlert() }
    // runs in the calling scope like the other collectors
    coroutineScope.launch { LifecycleDriverStatusCollector(pickOrderFragment, binding).collect() }
    coroutineScope.launch { pickOrderFragment.vanPickFlowTriggerServer() }
    coroutineScope.launch { collectOrderChanges(pickOrderFragment) }
    coroutineScope.launch { pickOrderFragment.VanPickViewObserver(binding) }
    coroutineScope.launch { collectBookingFlow(pickOrderFragment) }
    coroutineScope.launch { collectSortSheetRequests(pickOrderFragment) }
    coroutineScope.launch { pickOrderFragment.PickOrderStatusObserver() }
    coroutineScope.launch { pickOrderFragment.vanPickFlowTriggerBank() }
    coroutineScope.launch(block = VanPickOrderEmptyStateCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderBadgeCollector(pickOrderFragment, null))
}

/**
 * The pick-order screen's setup as VanPickOrderLifecycleCollector runs it on each entry to RESUMED:
 * the collectors it launches run in a scope of their own that ends when the caller is cancelled.
 */
class SetUpPickOrderScreen(private val pickOrderFragment: VanPickOrderFragment) {
    /**
     * coroutineScope returns only after every child launched in setUpPickOrderScreen has finished,
     * so long-running collectors keep invoke suspended until it is cancelled. A failing child
     * cancels its siblings, and its exception is rethrown here.
     */
    suspend operator fun invoke() = coroutineScope { setUpPickOrderScreen(this, pickOrderFragment) }
}
