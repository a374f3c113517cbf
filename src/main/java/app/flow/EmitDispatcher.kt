/*
 * Routes values collected from flows to the screen, view model, worker or channel that must react
 * to them, so that one collector type serves many unrelated call sites. The integer kind picks a
 * branch in emit, and target is cast to the type that branch expects. A kind paired with the wrong
 * target fails with a ClassCastException only when the first value arrives, not at construction.
 * Branches update the UI (tabs, dialogs, banners, activity results), react to driver-status
 * changes (Pusher subscriptions and location updates), apply order, price and amendment changes,
 * or forward the value into a channel. The flow calls emit once per value and waits for it to
 * return, so each branch finishes before the next value is handled.
 */
package app.flow

import hk.zenrotec.gogodriver.R
import app.order.amendment.AmendmentViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.binding.DrivingModeRegionBinder
import analytics.OneTimeInitializer
import com.google.android.material.tabs.TabLayout
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker
import hk.zenrotec.gogodriver.location.LocationWorker
import hk.zenrotec.gogodriver.login.LoginFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.order.payment.CollectPaymentFragment
import hk.zenrotec.gogovanchat.ChatInterface
import java.math.BigDecimal
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.log2.Logger2
import login.LanguageDialogListener
import app.settings.AppLocale
import orderdetail.DirectRouteTask
import app.order.ui.OrderRequestViewModel
import orderdetail.OrderClosedTask
import app.order.ui.PriceViewModel
import orderdetail.OrderUpdateTask
import app.order.ui.FilterOption
import app.order.ui.OrderViewModel2
import orderdetail.TunnelRouteTask
import app.order.history.CompleteOrderViewModel
import app.order.history.RecordFilter
import driver.pusher.PusherConnector2
import driver.pusher.PusherEventHandler
import driver.pusher.PusherEventListener
import tracking.LocationUpdateTask
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.findContentView
import app.util4.hideKeyboard
import util.ViewUtils
import app.topup.TopUpFragmentViewModel

/**
 * target is held as Any, and nothing checks kind against it. Both are fixed for the collector's
 * whole life, so a single instance always runs the same branch.
 */
class EmitDispatcher(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Binds a tab layout to kind 2; only the TabLayout is kept as the target.
     */
    constructor(fragment: MyOrderFragment, tabLayout: TabLayout) : this(tabLayout, 2)

    /**
     * Binds a channel to kind 12, which forwards every value unchanged.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 12)

    /**
     * Branches 8, 9, 10, 22 and 24 ignore the value and treat each emission as a signal. Kinds 12
     * and 21 and the bitmap fallback accept null; the other branches cast to a non-null type and
     * throw on null. Any kind not listed, such as 5, 6, 11, 13 or 16, falls to the last branch,
     * which treats target as a CollectPaymentFragment and value as a QR bitmap.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val request = value as OrderRequest
                val fragment = target as CompleteOrderViewModel
                // Only an emission equal to the request this model holds clears the rating flag.
                // Other requests are ignored.
                if (request == fragment.orderRequest) {
                    fragment.ratable.set(false)
                }
            }
            2 -> {
                val isAmendment = value as Boolean
                val tabLayout = target as TabLayout
                // true selects the delivery tab titles and false selects the my-order titles.
                // removeAllTabs runs first, so each emission replaces the three tabs instead of
                // adding three more.
                if (isAmendment) {
                    tabLayout.run {
                        removeAllTabs()
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.delivery_tab_in_progress)
                            },
                        )
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.delivery_tab_completed)
                            },
                        )
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.delivery_tab_cancelled)
                            },
                        )
                    }
                } else {
                    tabLayout.run {
                        removeAllTabs()
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.my_order_tab_ongoing)
                            },
                        )
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.my_order_tab_completed)
                            },
                        )
                        addTab(
                            newTab().apply {
                                setCustomView(R.layout.tab_item_custom)
                                setText(R.string.my_order_tab_cancelled)
                            },
                        )
                    }
                }
            }
            3 -> {
                val filter = value as RecordFilter
                val fragment = target as RecordFilterFragment
                // Hands the filter back under the key RECORD_FILTER and then closes the screen.
                // When the fragment has no activity, both calls do nothing.
                fragment.activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("RECORD_FILTER", filter)
                    },
                )
                fragment.activity?.finish()
                Unit
            }
            4 -> {
                val region = value as FilterOption
                // The driving-mode region header: its currentRegions, onRegionsChanged and rootViewModel.
                val fragment = target as DrivingModeRegionBinder
                fragment.onRegionsChanged(fragment.currentRegions)
                fragment.rootViewModel.refreshFilterOption()
            }
            7 -> {
                val status = value as DriverStatus
                val driverLocationWorker = target as PusherConnector2
                // Holding the connector's lock makes the unsubscribe and the new subscriptions one
                // step for any other code that locks the same connector.
                synchronized(driverLocationWorker) {
                    // Every status drops the current order-request channels first. Going offline
                    // therefore leaves no channel, and a repeated ONLINE emission does not
                    // subscribe twice.
                    driverLocationWorker.unsubscribeDriverOrderRequests()
                    if (status != DriverStatus.ONLINE) {
                        // Because synchronized is inline, this return leaves emit itself, and the
                        // lock is released on the way out.
                        return
                    }
                    // A user can be both driver and courier, so each role gets its own channel.
                    // Both ids go into `driverOrderRequestChannels` so the next unsubscribe drops them.
                    CurrentDriver.getDriver()?.let { driver ->
                        if (driver.isDriver) {
                            // Example: a user with id 42 who is both driver and courier ends up on
                            // driver-42 and courier-42. With no current driver, nothing is
                            // subscribed.
                            val chan_id = "driver-${driver.id}"
                            val logger = Logger2.instance
                            // With no logger set up, strict mode turns the missing log into an
                            // IllegalStateException that aborts the rest of this emission.
                            // Otherwise the message is skipped and the code goes on.
                            if (logger == null) {
                                if (Logger2.strictMode) {
                                    throw IllegalStateException("please init Log module with init(*)")
                                }
                            } else {
                                logger.d("PusherConnector", "SUBSCRIBE getDriverStatusFlow() driver $chan_id")
                            }
                            // The driver channel gets one listener that is registered for two
                            // event names.
                            driverLocationWorker.pusher.subscribe(
                                chan_id,
                                PusherEventListener(driverLocationWorker),
                                "order_request_updated",
                                "payment_settled",
                            )
                            driverLocationWorker.driverOrderRequestChannels.add(chan_id)
                        }
                        if (driver.isCourier) {
                            val chan_id = "courier-${driver.id}"
                            val logger = Logger2.instance
                            if (logger == null) {
                                if (Logger2.strictMode) {
                                    throw IllegalStateException("please init Log module with init(*)")
                                }
                            } else {
                                logger.d("PusherConnector", "SUBSCRIBE getDriverStatusFlow() courier $chan_id")
                            }
                            // The courier channel is subscribed without events and then bound to a
                            // single event, handled by a PusherEventHandler built with 9.
                            val chan = driverLocationWorker.pusher.subscribe(chan_id)
                            chan.bind(
                                "delivery_order_updated",
                                PusherEventHandler(
                                    driverLocationWorker,
                                    9,
                                ),
                            )
                            driverLocationWorker.driverOrderRequestChannels.add(chan_id)
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as TransactionHistoryFragment
                // Launches the registered launcher with the filter the view model holds right now.
                fragment.activityResultLauncher.launch(fragment.viewModel.filter.get())
            }
            9 -> {
                // The branch does anything only when the fragment sits in a LandingActivity;
                // otherwise neither the banner nor the navigation happens.
                val fragment = target as UploadReceiptFragment
                (fragment.activity as? LandingActivity)?.let { activity ->
                    findContentView(activity)?.let { rootView ->
                        SnackbarBuilder(
                            SnackbarType.NEUTRAL,
                            rootView,
                            activity.getString(R.string.top_up_submitted),
                        ).show(fragment.requireActivity())
                    }
                    // Instruction 0 leaves the top-up screens for the wallet, even when no root
                    // view was found for the banner.
                    activity.deepLinkHandler.navigate(0)
                }
                Unit
            }
            10 -> {
                val fragment = target as VerificationCodeFragment
                // The banner and keyboard hiding need a live view. Leaving the top-up screens
                // below runs either way.
                if (fragment.view != null) {
                    (fragment.activity as? LandingActivity)?.let { activity ->
                        findContentView(activity)?.let { rootView ->
                            SnackbarBuilder(
                                SnackbarType.NEUTRAL,
                                rootView,
                                activity.getString(R.string.top_up_submitted),
                            ).show(fragment.requireActivity())
                        }
                    }
                    fragment.view?.let { it.hideKeyboard() }
                }
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.navigate(0)
                Unit
            }
            12 -> {
                // send suspends while the channel is full, which holds back the upstream flow
                // until the receiver catches up. If the channel is closed for send,
                // ClosedSendChannelException propagates out of emit.
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Any?>).send(value)
            }
            14 -> {
                // trySend never suspends. A value the channel cannot take at that moment is
                // dropped, and any value other than Unit throws at the cast.
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Unit>).trySend(value as Unit)
            }
            15 -> {
                // The repository gets the selected top-up before pageEvents is emitted, so
                // anything reacting to the event can already read it there.
                val topup = value as TopUp
                (target as TopUpFragmentViewModel).topUpRepository2.selectedTopUp = topup
                (target as TopUpFragmentViewModel).pageEvents.emit(topup)
            }
            17 -> {
                val status = value as DriverStatus
                val message = "driver active subject activated: $status"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.d("FGLocationWorker", message)
                }
                // Every status except OFFLINE starts updates, so any other status turns location
                // tracking on or keeps it on.
                if (status == DriverStatus.OFFLINE) {
                    (target as ForegroundLocationWorker).stopLocationUpdates()
                } else {
                    (target as ForegroundLocationWorker).startLocationUpdates()
                }
            }
            18 -> {
                // Only ONLINE does anything here: it launches a LocationUpdateTask in the worker's
                // scope, once per ONLINE emission. Other statuses stop nothing in this branch.
                if ((value as DriverStatus) == DriverStatus.ONLINE) {
                    val worker = target as LocationWorker
                    worker.scope.launch(block = LocationUpdateTask(worker, null))
                }
            }
            19 -> {
                val languageConfig = value as AppLocale
                val fragment = target as LoginFragment
                // Without an attached activity, no dialog is shown. The message names the chosen
                // locale's display name. Yes passes the locale to a LanguageDialogListener created
                // with 0, and No only closes the dialog.
                fragment.activity?.let { context ->
                    val appLanguage =
                        fragment.getString(R.string.language_change_confirm, ViewUtils.localeDisplayName(context, languageConfig.locale, false))
                    AlertDialog.Builder(context).setMessage(appLanguage).setPositiveButton(
                        R.string.btn_title_yes,
                        LanguageDialogListener(0, context, languageConfig),
                    ).setNegativeButton(R.string.dialog_no, null).create().show()
                }
            }
            20 -> {
                val order = value as BaseOrder
                // Built by app.order.ui.SelectedOrderCollectCoroutine on the order screen's view model.
                val fragment = target as OrderViewModel2
                // Only an ACTIVE CompleteOrder can take a tunnel route; every other order, and any
                // status other than ACTIVE, gets the direct route.
                if (order !is CompleteOrder || order.status != OrderStatus.ACTIVE) {
                    fragment.viewModelScope.launch(block = DirectRouteTask(fragment, null))
                } else {
                    val isCrossTunnelRequiredForOrder =
                        order.tunnelPreference?.requiresCrossIslandRoute ?: false
                    val clientPreferredTunnels =
                        order.tunnelPreference?.clientPreferredTunnels
                    // A null or empty preference list counts as no tunnel needed, and so does a
                    // list whose entries all share Tunnel.ANY's server name.
                    val isNoTunnelRequired =
                        clientPreferredTunnels == null ||
                            clientPreferredTunnels.isEmpty() ||
                            clientPreferredTunnels.all { it.serverName == Tunnel.ANY.serverName }
                    // Worked cases: no tunnelPreference gives false and true, so the route is
                    // direct. A list holding only ANY is also direct. A list naming a specific
                    // tunnel gives a tunnel route, as does requiresCrossIslandRoute set to true.
                    if (isCrossTunnelRequiredForOrder || !isNoTunnelRequired) {
                        fragment.viewModelScope.launch(
                            block = TunnelRouteTask(fragment, isCrossTunnelRequiredForOrder, null),
                        )
                    } else {
                        fragment.viewModelScope.launch(block = DirectRouteTask(fragment, null))
                    }
                }
            }
            21 -> {
                val order = value as BaseOrder?
                val fragment = target as OrderRequestViewModel
                // null or any order other than an OrderRequest hides the actions. An OrderRequest
                // shows them only while ACTIVE or COMPLETED.
                if (order !is OrderRequest) {
                    fragment.showOrderActions.set(false)
                } else {
                    fragment.showOrderActions.set(
                        order.status == OrderStatus.ACTIVE || order.status == OrderStatus.COMPLETED,
                    )
                }
            }
            22 -> {
                val binding = target as FragmentOrderDetailsBinding
                // Expands the remark: the "more" view is hidden and the box's height cap is lifted
                // to Int.MAX_VALUE.
                binding.tvRemarkMore.visibility = View.GONE
                binding.clRemark.maxHeight = Int.MAX_VALUE
            }
            23 -> {
                val order = value as OrderRequest
                // The order screen's price view model (OrderDetailsViewModel2 in the first
                // commit); app.order.ui.PriceSourceCollector collects the pusher's order updates.
                val fragment = target as PriceViewModel
                val selectedOrder = fragment.orderRequestRepository2.selectedOrder
                // Only a selected CompleteOrder with the same uuid is changed. Example: with
                // selected uuid A and an update for B, the branch only logs "Unexpected order
                // (id=B) received. Expected A". With no selection, the log prints null for the
                // expected id.
                if (selectedOrder !is CompleteOrder || selectedOrder.uuid != order.uuid) {
                    val message =
                        "Unexpected order (id=${order.uuid}) received. Expected ${selectedOrder?.uuid}"
                    val logger = Logger2.instance
                    if (logger == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.error("Pusher", message)
                    }
                } else {
                    // The order is merged and stored first. After that, when a quote exists, its
                    // breakdown and base price are written over the merged order's values.
                    selectedOrder.updateWith(order)
                    fragment.orderRequestRepository2.storeOrders(listOf(selectedOrder))
                    fragment.quotedOrder?.let { quotedOrder ->
                        selectedOrder.priceBreakdown = quotedOrder.priceBreakdown
                        selectedOrder.basePrice = quotedOrder.basePrice
                    }
                    fragment.viewModelScope.launch(block = OrderUpdateTask(fragment, selectedOrder, null))
                    // Leaving ACTIVE closes the chat while chat is enabled. The chat ends, and the
                    // order's channel is deactivated only when the client has a userId.
                    // OrderClosedTask is launched whether or not chat is enabled.
                    if (selectedOrder.status != OrderStatus.ACTIVE) {
                        if ((fragment.chatInterfaceConnector as OneTimeInitializer).chatEnabled) ChatInterface.endChat()
                        val orderId = selectedOrder.id
                        selectedOrder.clientDetails.userId?.toString()?.let { otherUid ->
                            if ((fragment.chatInterfaceConnector as OneTimeInitializer).chatEnabled) {
                                ChatInterface.deactivateChannel(orderId, otherUid)
                            }
                        }
                        fragment.viewModelScope.launch(block = OrderClosedTask(fragment, null))
                    }
                    // orderStatus is set last, after the tasks are launched, for both active and
                    // closed orders.
                    fragment.orderStatus.set(selectedOrder.status)
                }
            }
            24 -> {
                val fragment = target as AmendmentViewModel
                // reduce needs at least one item model and throws on an empty list. Example: item
                // costs 30 and 12.5 give a total of 42.5.
                val total = fragment.itemModels.map { it.totalCost() }.reduce { sum, amount -> sum.add(amount) }
                fragment.amount.set(total)
                val type = fragment.type
                val isToll = type == AmendmentType.TUNNEL_TOLLS
                // Tunnel-toll amendments can be submitted at any amount. Other types need a total
                // above zero, so items of 30 and -30 sum to 0 and disable submit.
                val greaterThanZero =
                    isToll || (fragment.amount.get() ?: BigDecimal.ZERO) > BigDecimal.ZERO
                fragment.isSubmitEnabled.set(greaterThanZero)
                // amountChanged is emitted only after amount and isSubmitEnabled are set, so
                // listeners see both values already updated.
                fragment.amountChanged.emit(Unit)
            }
            25 -> {
                val order = value as ContractOrder
                // Shows the emitted contract order's details on the target activity.
                ContractedOrderActivity.showOrderDetails(target as ContractedOrderActivity, order)
            }
            else -> (target as CollectPaymentFragment).binding.ivQrCode.setImageBitmap(value as Bitmap?)
        }
    }
}
