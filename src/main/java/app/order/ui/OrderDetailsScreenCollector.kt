package app.order.ui

import hk.zenrotec.gogodriver.R
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.order.amendment.AmendmentAdapter
import app.order.amendment.NumberListRefresher
import app.dialog.sheet.AppBottomSheet
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.databinding.BottomsheetFooterTunnelAmendmentUpdateBinding
import hk.zenrotec.gogodriver.databinding.FragmentAmendmentItemsBottomSheetBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collector of OrderDetailsActivity's event flows; [kind] selects what is done with each value.
class OrderDetailsScreenCollector(
    @JvmField val activity: OrderDetailsActivity,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // activeOrderStatusViewModel.refreshEvents (the selected order's id): reload the screen.
            3 -> activity.refreshRequests.emit(Unit)
            // The payment view model's status events: reload the screen.
            15 -> activity.refreshRequests.emit(Unit)
            // navigationEvents (previewAmendment: a cross-island route without a cross-harbour
            // tunnel): open the tunnel amendment sheet, which back closes.
            20 -> showTunnelAmendmentSheet(true)
            // The amendment view model's updates: close the amendment screen.
            21 -> continueSuspended()
            // amendmentUpdateEvents: the updated price amendment.
            22 -> applyPriceAmendment(value as PriceAmendment)
            // The details view model's activity events: reload the screen.
            25 -> activity.refreshRequests.emit(Unit)
            // The order view model's events: reload the screen.
            26 -> activity.refreshRequests.emit(Unit)
            // refreshRequests (OrderDetailsRefresher): load the selected order again.
            27 -> activity.orderRequestRepository2.selectedOrder?.id?.let { loadOrder(activity, it) }
        }
    }

    /**
     * Removes the fragment shown in the order container (the amendment screen), pops its back
     * stack entry, then asks the screen to reload.
     */
    suspend fun continueSuspended() {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.order_frame)
        if (fragment != null) {
            fragmentManager.commit(allowStateLoss = true) { remove(fragment) }
            fragmentManager.popBackStack()
        }
        activity.refreshRequests.emit(Unit)
    }

    /**
     * Shows the tunnel amendment bottom sheet: the amendment items list with the tunnel update
     * footer. [cancelable] is handed to the sheet.
     */
    suspend fun showTunnelAmendmentSheet(cancelable: Boolean) {
        // The sheet's tunnels (the tolls the server lists) start from the amendment's counts; a
        // cross-harbour one is required, and the footer's tap hands the counts to syncOrder
        // (OrderEventCollector kind 3) while the sheet shows. The list is in place before the
        // sheet's first binding, which enables it.
        val tunnelSheet = activity.chatViewModel.value
        tunnelSheet.numberListViewModel.type = AmendmentType.TUNNEL_TOLLS
        tunnelSheet.isTunnelRequired.set(true)
        val tolls = try {
            OrderDetailsActivity.loadTollOptions(activity, activity.orderRequestRepository2)
        } catch (e: Exception) {
            activity.exceptionHandler.handleException(e)
            emptyList()
        }
        val inflater = LayoutInflater.from(activity)
        val sheetBinding = FragmentAmendmentItemsBottomSheetBinding.inflate(inflater)
        val footerBinding = BottomsheetFooterTunnelAmendmentUpdateBinding.inflate(inflater)
        sheetBinding.orderPriceAmendmentNumberListView.binding.recyclerView.adapter =
            AmendmentAdapter(tunnelSheet.numberListViewModel, tolls, activity.orderPriceAmendmentViewModel.amendment.tunnelTollsCount)
        tunnelSheet.refreshTunnelSelected()
        sheetBinding.viewModel = tunnelSheet
        footerBinding.numberListViewModel = tunnelSheet.numberListViewModel
        footerBinding.tunnelBottomSheetViewModel = tunnelSheet
        sheetBinding.lifecycleOwner = activity
        footerBinding.lifecycleOwner = activity
        val headerView: View = sheetBinding.root
        val footerView: View = footerBinding.root
        // The items list above the footer, in one column.
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.addView(headerView)
        content.addView(footerView)
        val dialog = AppBottomSheet(activity, cancelable)
        dialog.setView(content)
        // At most one info sheet is open at a time.
        activity.infoSheetDialog?.dismiss()
        activity.infoSheetDialog = dialog
        val counts = activity.lifecycleScope.launch { tunnelSheet.numberListViewModel.countEvents.collect(OrderEventCollector(activity, 3)) }
        // While the sheet shows, each count change refreshes the footer's enabled state (DispatchingCollector kind 20).
        val refresh = activity.lifecycleScope.launch { NumberListRefresher(tunnelSheet.numberListViewModel, tunnelSheet).refresh() }
        tunnelSheet.pendingJob = refresh
        dialog.setOnDismissListener { counts.cancel(); refresh.cancel() }
        dialog.show()
    }

    /**
     * Keeps [priceAmendment] as the active order's amendment, then closes the amendment screen.
     */
    suspend fun applyPriceAmendment(priceAmendment: PriceAmendment?) {
        activity.activeOrderStatusViewModel.priceAmendment = priceAmendment?.deepCopy()
        continueSuspended()
    }
}
