/*
 * Handles every flow from the Collect*Job functions in one FlowCollector, choosing its reaction by
 * the integer kind given at construction; kind 5 falls into the else branch. Only kind 3 reads the
 * emitted value; the other kinds read the current fragment or view model state when a value
 * arrives. The one mutable field remembers which view lifecycle owner the loading observer was
 * added to, so one collector doesn't add it twice for the same view. Kind 3 casts the activity
 * without a null check and calls requireActivity, so it expects the fragment to be attached.
 */
package app.tellatec

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.dialog.AlertBuilder
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.findContentView
import app.util4.getStringByKey
import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentStateCollector<T>(
    private val fragment: TellaTecFragment,
    private val kind: Int,
) : FlowCollector<T> {
    /**
     * A fresh collector is built per job, so this only dedupes within one collection.
     */
    private var loadingObserverOwner: LifecycleOwner? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // Unchecked cast; a null list becomes an empty list, otherwise a new ArrayList
                // copy is sent.
                val orderList = fragment.viewModel.orderListFlow.value as List<Region>?
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.showFilterOptions(
                    orderList?.let { ArrayList(it) } ?: emptyList<Region>(), false
                )
            }
            1 -> {
                (fragment.activity as? LandingActivity)?.deepLinkHandler
                    ?.showDashboard(18)
            }
            // The emitted Boolean isn't read; fragment.shouldBind alone decides whether updates
            // end up bound.
            2 -> {
                // Unbind order assignment updates, then bind them again if the fragment asks for it.
                (fragment.pusher as PusherConnector2).let {
                    it.unbindTellaTecUpdates()
                    if (fragment.shouldBind) it.bindTellaTecUpdates()
                }
            }
            3 -> {
                val error = value as String
                fragment.landingActivity.progressDialogHolder?.dialog?.dismiss()
                // When no string exists for the key, the raw key becomes the message. The
                // balance check below matches the key itself.
                val message = (fragment.activity as LandingActivity).getStringByKey(error) ?: error
                when (error) {
                    "insufficient_driver_balance" -> {
                        // This key gets no snackbar and no loading observer; driverStatus handles
                        // it.
                        fragment.driverStatus()
                    }
                    else -> {
                        (fragment.activity as? LandingActivity)
                            ?.findContentView()
                            ?.let {
                                SnackbarBuilder(type = SnackbarType.NEUTRAL, view = it, message = message)
                                    .show(fragment.requireActivity())
                            }
                        // Identity check: two errors on the same view add one observer, while an
                        // error after the view is recreated adds one for the new owner.
                        if (loadingObserverOwner !== fragment.viewLifecycleOwner) {
                            loadingObserverOwner = fragment.viewLifecycleOwner
                            fragment.viewModel.loadingState.observe(
                                fragment.viewLifecycleOwner, Observer(TellaTecInfoUpdater(fragment, 5))
                            )
                        }
                    }
                }
            }
            4 -> {
                // infoDialog is set before showing, so later emissions add no second dialog while
                // it is non-null; a null pendingOrderId shows nothing.
                if (fragment.infoDialog == null) {
                    fragment.viewModel.pendingOrderId.value?.let { pendingOrderId ->
                        val title = fragment.getString(R.string.pending_requests, pendingOrderId.toInt())
                        val message = fragment.getString(R.string.already_have_open_order)
                        val dialog = AlertBuilder(title)
                            .setDescription(message)
                            .setIcon(R.drawable.ic_ggv_info)
                            .setPositiveButton(
                                fragment.getString(R.string.got_it),
                                { TellaTecFragmentAction(fragment, 0)() },
                            )
                            .build()
                        fragment.infoDialog = dialog
                        dialog.showDialog(fragment.parentFragmentManager)
                    }
                }
            }
            else -> {
                // The Boolean cast throws if driverOnline holds null; offline drivers get no
                // action, and orders refresh only when oaStatus is exactly "online".
                if (fragment.viewModel.driverOnline.value as Boolean) {
                    if (fragment.viewModel.oaStatus.value == "online") {
                        fragment.refreshOrders()
                    }
                    fragment.driverStatus()
                }
            }
        }
    }
}
