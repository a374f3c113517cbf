package app.driver.coroutines

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator

import app.binding.DeliveryOrderAdapter
import animation.AnimationHelper
import app.listener.RefreshListener
import app.util4.getScreenSize

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets up the pick order screen (RecyclerView, adapter, etc.) and launches its sub-coroutines.
 */
private suspend fun setUpPickOrderScreen(
    coroutineScope: CoroutineScope,
    pickOrderFragment: VanPickOrderFragment,
) {
    val binding = pickOrderFragment.binding
    binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(5, pickOrderFragment, binding))
    coroutineScope.launch(block = VanPickOrderTripCollectorLauncher(pickOrderFragment, binding, null))
    coroutineScope.launch(block = CollectVanPickFlow(pickOrderFragment, binding, null))

    // Each step reads itemAnimator again and skips itself when the animator is null.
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

    // Changes are not animated, so updated rows are redrawn in place rather than cross-faded.
    val itemAnimator3 = binding.recyclerView.itemAnimator
    itemAnimator3?.changeDuration = 0L

    val itemAnimator4 = binding.recyclerView.itemAnimator
    if (itemAnimator4 is SimpleItemAnimator) {
        itemAnimator4.supportsChangeAnimations = false
    }

    val deliveryOrderAdapter = DeliveryOrderAdapter()
    deliveryOrderAdapter.addListener(OrderItemClickListener(deliveryOrderAdapter, 0))
    AnimationHelper.applyAnimation(deliveryOrderAdapter)
    // If setStickyHeaders throws, setDisplayHeadersAtStartUp is skipped. The error is logged, and
    // the adapter is still attached without sticky headers.
    try {
        deliveryOrderAdapter.setStickyHeaders(true)
        deliveryOrderAdapter.setDisplayHeadersAtStartUp(true)
    } catch (e: IllegalStateException) {
        pickOrderFragment.crashReporter.delegate.logException(e, 1)
    }
    binding.recyclerView.adapter = deliveryOrderAdapter

    binding.recyclerView.layoutManager =
        VanPickOrderFragment.SmoothScrollLinearLayoutManager(pickOrderFragment.context)
    // Item changes may resize the list, so its size is measured again.
    binding.recyclerView.setHasFixedSize(false)

    binding.recyclerView.k(VanPickScrollListener(pickOrderFragment, 1))
    binding.recyclerView.k(VanPickScrollListener(pickOrderFragment, 0))

    // Launched only after the adapter and layout manager are attached.
    coroutineScope.launch(block = OrderListObserver(pickOrderFragment, binding, null))

    // With no activity, such as when the fragment is detached, the width step is skipped. A 1080
    // px screen with a 40 px margin gives 1040.
    val activity = pickOrderFragment.activity
    activity?.let {
        val screenWidth = getScreenSize(it).x
        pickOrderFragment.vanOrderViewModel.availableWidth.b(screenWidth - VanPickOrderFragment.SCREEN_MARGIN)
    }
    pickOrderFragment.vanOrderViewModel.progressPercent.b(100)
    // These collectors run in coroutineScope and are cancelled with it. The lifecycle collector is
    // the only exception.
    coroutineScope.launch(block = VanPickOrderTripCollector(pickOrderFragment, binding, null))
    coroutineScope.launch(block = VanPickOrderDropCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderPhaseCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderStateCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderPaymentCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderRouteCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderListCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderFilterCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderBannerCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderDialogCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderToastCollector(pickOrderFragment, null))
    coroutineScope.launch(block = CollectTutorialFlowCoroutine(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderLoadingCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderErrorCollector(pickOrderFragment, null))
    // runs in the view lifecycle scope rather than the calling scope
    pickOrderFragment.viewLifecycleOwner.lifecycleScope.launch(block = VanPickOrderLifecycleCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderNavigationCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderSelectionCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderScrollCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderCountCollector(pickOrderFragment, null))
    coroutineScope.launch(block = DateRangeCallback(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderLocationCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderRefreshCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderEmptyStateCollector(pickOrderFragment, null))
    coroutineScope.launch(block = VanPickOrderBadgeCollector(pickOrderFragment, null))
}
