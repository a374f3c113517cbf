/*
 * Routes many unrelated flow subscriptions through one FlowCollector. The integer kind picks a
 * branch in emit, and each branch casts the emitted value, owner and extra to the types it
 * expects, such as a fragment, a view model, a RecyclerView or a downstream collector. The kind,
 * the flow's element type and the two captured objects must therefore agree, or the first emission
 * throws ClassCastException. Branches rebuild list adapters and requirement tags, recompute filter
 * indicators, gate or forward driver statuses, and start chat from feature flags; the longer ones
 * are in the private helpers and syncDriverStatus. The instance holds no mutable state, and any
 * shared state, such as the focus list or the job holder, lives in the captured objects.
 */
package app.order.history

import hk.zenrotec.gogodriver.R
import app.order.amendment.NumberListAmendmentViewModel
import app.order.amendment.DialogClickListener
import app.order.amendment.AmendmentViewModel
import app.order.amendment.AmendmentResult
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.net.models.ExtraChargeModel
import hk.zenrotec.gogodriver.data.net.models.getExtraChargeModel
import hk.zenrotec.gogodriver.data.net.models.movingHelpCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.data.topup.TransactionType
import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.TaxInvoiceFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.TopUpPackagesFragment
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import hk.zenrotec.gogodriver.location.LocationWorker
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import hk.zenrotec.gogodriver.order.OrderPriceFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import hk.zenrotec.gogovanchat.ChatInterface
import hk.zenrotec.gogovanchat.TranslationConfig
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.DriverLocationUpdateJob
import app.log2.Logger2
import app.order.ui.PriceViewModel
import app.order.ui.FilterOption
import orderdetails.RequirementTag
import app.order.item.OrderItemViewModel2
import orderitems.OrderHistoryFooterItem
import app.binding.OrderFlexibleItem
import app.driver.coroutines.DriverOrderState
import app.driver.coroutines.DrivingModeViewModel
import app.driver.coroutines.OrderListViewModel
import polling.OrderPolling
import services.ChatLogger
import analytics.OneTimeInitializer
import services.ChatStartTask
import services.PushTokenListener
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import elnero.sticker.ContentPageLoader
import landing.wallet.topup.TopUpListAdapter
import app.topup.TopUpStateCollector
import app.topup.TopUpViewModel
import app.driver.selectOrderCoroutine
import app.util4.findContentView
import app.util4.getStringByKey
import app.util4.showWaitingDialog
import app.binding2.WalletRequestDialogs
import java.math.BigDecimal
import java.util.concurrent.CancellationException

// Flow collector whose behaviour is selected by [kind]; [owner] and [extra] are the captured values.
@Suppress("UNCHECKED_CAST")
class DispatchingCollector(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds the order history collector: kind is fixed to 1, the fragment becomes owner and the
     * RecyclerView becomes extra, matching the casts in branch 1.
     */
    constructor(recyclerView: RecyclerView, fragment: MyOrderFragment) : this(1, fragment, recyclerView)

    /**
     * Runs once per upstream value on the collecting coroutine. A kind with no branch of its own
     * falls to the else branch, which casts the value to DriverStatus. Branches that suspend, such
     * as forwarding downstream or syncDriverStatus, hold the upstream flow until they return.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Notification refresh on the first tab
            0 -> {
                val visible = value as Boolean
                val fragment = owner as MyOrderFragment
                // Acts only on true, while the delivery filter is enabled and the first tab is
                // selected. It reselects tab 0 and then publishes false to
                // checkForNotificationRefresh, so another true is needed to trigger the next
                // refresh.
                if (visible && fragment.viewModel.isDeliveryFilterEnabled.get() && (extra as TabLayout).selectedTabPosition == 0) {
                    fragment.viewModel.onTabSelected.invoke(0)
                    fragment.viewModel.deliveryOrderRepository.checkForNotificationRefresh.emit(false)
                }
            }
            // Order history list
            1 -> {
                val orderList = value as List<*>
                val target = extra as RecyclerView
                val fragment = owner as MyOrderFragment
                // Every element must be an OrderItemViewModel2, and the result is kept mutable so
                // a footer can be appended.
                val adapterItems = orderList
                    .map<Any?, IFlexible<*>> {
                        OrderFlexibleItem(it as OrderItemViewModel2, fragment.dataAnalyticsConnector)
                    }
                    .toMutableList()
                // The footer is added only when at least one order exists. For example, three
                // orders give four adapter items, and an empty history gives an empty adapter with
                // no footer.
                if (adapterItems.isNotEmpty()) {
                    adapterItems.add(OrderHistoryFooterItem())
                }
                // The first emission installs the adapter, the layout manager and the paging
                // scroll listener. Later emissions reuse the adapter, so the scroll listener is
                // registered only once per RecyclerView.
                if (target.adapter == null) {
                    target.setAdapter(FlexibleAdapter(adapterItems))
                    target.setLayoutManager(LinearLayoutManager(fragment.context))
                    target.addOnScrollListener(fragment.viewModel.pagingHelper)
                } else {
                    val flexAdapter = target.adapter as FlexibleAdapter<IFlexible<*>>
                    // Replaces the whole data set in place; the false argument asks
                    // FlexibleAdapter not to animate the change.
                    flexAdapter.updateDataSet(adapterItems, false)
                }
            }
            // Forwards OFFLINE while driving mode is on
            2 -> {
                // owner is the collector that receives the filtered statuses, and extra supplies
                // the driving mode flag.
                val downstream = owner as FlowCollector<Any?>
                // Only OFFLINE is forwarded, and only while driving mode is on. All other statuses
                // are dropped.
                if (value as DriverStatus == DriverStatus.OFFLINE && (extra as DrivingModeViewModel).isDrivingMode.get()) {
                    downstream.emit(value)
                }
            }
            // owner must be the OrderListViewModel and extra the SharedPreferences that
            // syncDriverStatus passes to showOrders.
            3 -> syncDriverStatus(value as DriverOrderState)
            // Filter indicators
            4 -> {
                val pair = value as Pair<*, *>
                val viewModel = extra as OrderListViewModel
                // The pair holds the current driver, which may be null, and the FilterOption.
                val driver = pair.first as Driver?
                val configs = (owner as ServerConfig).driverOrderPreferences.value
                // Stays 0 when no preferences are loaded or no entry exists for the vehicle type.
                // The passenger-count test below is then true only for a negative count.
                var maxPassengerCount = 0
                if (configs != null) {
                    val driverType = driver?.vehicleInformation?.type
                    // A null driver or missing vehicle information gives a null key, so the lookup
                    // depends on whether the map holds a null key.
                    val prefs = configs[driverType]
                    maxPassengerCount = prefs?.maxPassengerCount ?: 0
                }
                val filter = pair.second as FilterOption
                val preferenceChanged = viewModel.isPreferenceChanged
                // Preferences count as changed when the passenger count is below the vehicle
                // type's maximum, any vehicle, service or requirement selection is false, or the
                // hourly rental limit is under 8.0. For example, a maximum of 4 with
                // passengerCount 2 gives true, and so does hourlyRental 5.0 with everything else
                // at its default.
                val changed: Boolean =
                    filter.passengerCount < maxPassengerCount
                        || filter.vehicleTypes.values.any { !(it as Boolean) }
                        || filter.serviceTypes.values.any { !(it as Boolean) }
                        || filter.extraRequirements.values.any { !(it as Boolean) }
                        || filter.hourlyRental < 8.0
                // Written before the applied flag, because the preference icon below is read back
                // from this observable.
                preferenceChanged.set(changed)
                val filterApplied = viewModel.isFilterApplied
                // A level below zero and a null or non-positive radius both mean the filter is
                // unset. So level 0 already counts as applied, and so does radius 0.5 with
                // everything else empty.
                val applied = !(filter.bookingStartRegions.isEmpty()
                    && filter.immediateEndRegions.isEmpty()
                    && filter.bookingEndRegions.isEmpty()
                    && filter.immediateStartLevel < 0)
                    || (filter.immediateStartRadius ?: -1.0) > 0.0
                // With no regions, a level of -1 and a null radius, applied is false. Adding one
                // booking start region alone makes it true.
                filterApplied.set(applied)
                // Both icons are read back from the observables just set, so each icon always
                // matches the flag computed in this emission.
                val filterIcon = if (viewModel.isFilterApplied.get()) R.drawable.ic_filter_on else R.drawable.ic_filter_off
                viewModel.filterIcon.set(filterIcon)
                val preferenceIcon = if (viewModel.isPreferenceChanged.get()) R.drawable.ic_filter_preference_changed else R.drawable.ic_filter_preference_default
                viewModel.preferenceIcon.set(preferenceIcon)
                // The summary text is refreshed on every emission, even when neither flag changed.
                viewModel.filterSummary.set(filter.summary())
            }
            // Tracks active focus interactions and publishes whether any remain
            5 -> {
                val interaction = value as Interaction
                val interactions = owner as ArrayList<Any?>
                // owner is the list of focus interactions still open. An Unfocus removes the Focus
                // it refers to, so a matched pair leaves the list as it was. Other interaction
                // types leave the list unchanged, but the state is still republished, and it
                // becomes true while at least one focus is open.
                if (interaction is FocusInteraction.Focus) {
                    interactions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                }
                (extra as MutableState<Boolean>).value = !interactions.isEmpty()
            }
            // Transaction history item click
            6 -> {
                val item = value as RequestStatus
                val fragment = owner as TransactionHistoryFragment
                val config = extra as ServerConfig
                val ctx = fragment.context
                // A click that arrives while the fragment has no context is ignored.
                if (ctx != null) {
                    // An invoice is opened only for completed-order transactions while invoicing
                    // is enabled. A completed transaction with invoicing off goes to
                    // the status dialog.
                    if (item is Transaction
                        && item.transactionType == TransactionType.ORDER_COMPLETED.code
                        && config.invoice.enabled
                    ) {
                        // Opening the invoice needs a LandingActivity with a deep link handler. If
                        // either is missing, the click does nothing, and the status dialog is not
                        // shown instead.
                        val landingActivity = fragment.activity as? LandingActivity
                        if (landingActivity != null) {
                            val navigator = landingActivity.deepLinkHandler
                            if (navigator != null) {
                                val taxInvoice: Fragment = TaxInvoiceFragment()
                                val bundle = Bundle()
                                bundle.putParcelable("tax_invoice_transaction", item)
                                taxInvoice.arguments = bundle
                                val supportFragmentManager = navigator.activity.supportFragmentManager
                                val transaction = supportFragmentManager.beginTransaction()
                                transaction.replace(R.id.landingFrame, taxInvoice)
                                // The back stack entry lets Back return to the history list.
                                // commitAllowingStateLoss still commits after the activity has
                                // saved its state, where commit would throw.
                                transaction.addToBackStack(null)
                                transaction.commitAllowingStateLoss()
                            }
                        }
                    } else if (item is PendingDeliveryOrder) {
                        val act = fragment.activity
                        // A waiting dialog with an empty message is shown only when an activity
                        // exists; otherwise null is passed. selectOrderCoroutine runs in the
                        // fragment's lifecycle scope and is cancelled when that lifecycle is
                        // destroyed.
                        val dialog: Dialog? = if (act != null) showWaitingDialog(act, "") else null
                        fragment.lifecycleScope.launch { selectOrderCoroutine(fragment, item, dialog) }
                    } else {
                        val settings = fragment.settings
                        // Any other item, including a completed transaction while invoicing is
                        // off, opens the status dialog.
                        WalletRequestDialogs.showStatusDialog(settings, ctx, item)
                    }
                }
            }
            // Top-up packages list
            7 -> {
                // Each emission installs a new adapter and layout manager. The divider is added
                // only while no decoration exists, so repeated emissions do not stack dividers.
                // Branch 11 follows the same steps but passes 1 as the adapter's first argument.
                val packages = value as List<*>
                val recycler = owner as RecyclerView
                recycler.setAdapter(TopUpListAdapter(0, packages))
                val fragment = extra as TopUpPackagesFragment
                recycler.setLayoutManager(LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false))
                if (recycler.itemDecorationCount == 0) {
                    recycler.addItemDecoration(DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL))
                }
            }
            // Top-up options list
            11 -> {
                val list = value as List<*>
                val recycler = owner as RecyclerView
                val fragment = extra as TopUpFragment
                // One TopUpStateCollector is launched per item in the fragment's lifecycle scope
                // before the adapter is set, and these coroutines stop when that lifecycle is
                // destroyed.
                for (item in list) {
                    fragment.lifecycleScope.launch { TopUpStateCollector(item as TopUpViewModel, fragment)() }
                }
                recycler.setAdapter(TopUpListAdapter(1, list))
                recycler.setLayoutManager(LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false))
                if (recycler.itemDecorationCount == 0) {
                    recycler.addItemDecoration(DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL))
                }
            }
            // Location update while online
            12 -> {
                // Only ONLINE triggers a location upload; every other status is ignored.
                if (value as DriverStatus == DriverStatus.ONLINE) {
                    val worker = owner as LocationWorker
                    val location = extra as Location
                    val msg = "$worker Update $location"
                    val logger = Logger2.instance
                    // With no Logger2 instance, the message is dropped. If strictMode is set, it
                    // throws instead, and the location update job is then never launched.
                    if (logger == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.log("LocationWorker", msg)
                    }
                    // The upload runs in the worker's own scope, so its lifetime is not tied to
                    // this collector's coroutine.
                    worker.scope.launch { DriverLocationUpdateJob(worker, location) }
                }
            }
            // Apply filters or show an error
            13 -> {
                // A null list means the apply failed. The handler and the filter view model are
                // then not called, and the screen stays, with an error snackbar.
                val filters = value as List<*>?
                val activity = owner as FilterActivity
                val handler = extra as Function1<List<*>, Unit>
                if (filters != null) {
                    // The handler receives the filters first, then the view model records the
                    // apply, and only then is the top fragment popped.
                    handler.invoke(filters)
                    activity.filterViewModel.onFiltersApplied()
                    activity.supportFragmentManager.popBackStack()
                } else {
                    // No snackbar is shown when no content view can be found.
                    val parent: View? = findContentView(activity)
                    if (parent != null) {
                        val errorMsg = activity.getString(R.string.filter_apply_error)
                        SnackbarBuilder(SnackbarType.ERROR, parent, errorMsg).show(activity)
                    }
                }
            }
            // Requirement tags of an order
            14 -> {
                val req = value as OrderRequest
                val container = owner as FlexboxLayout
                // Clears the container first, so each emission rebuilds the tag row instead of
                // appending to it.
                container.removeAllViews()
                val fragment = extra as OrderDetailsFragment
                val gogoExtra = req.extraRequirements
                val ctx = fragment.context
                // Vans get the trolleys wording, and every other vehicle type gets the carts
                // wording.
                val borrowText = if (req.vehicleType == VehicleType.VAN) R.string.requirement_borrow_trolleys_van else R.string.requirement_borrow_carts_lorry
                // Without a context, the texts built here fall back to empty strings, and the tag
                // labels below become null.
                val borrowPrefix = ctx?.getString(borrowText) ?: ""
                // This count text appears only on the borrow tag, which is selected only when
                // borrowCarts is above zero.
                val borrowSurffix = ctx?.getString(R.string.requirement_borrow_count, gogoExtra.borrowCarts.toString()) ?: ""
                val floorsText = (ctx?.getString(2131954063) ?: "") + (ctx?.getString(2131952965) ?: "")
                val stairsRes = (ctx?.getString(R.string.requirement_moving_help) ?: "") + ctx?.getString(R.string.requirement_suffix_up_and_down_stairs)
                val upDownRes = (ctx?.getString(R.string.requirement_moving_help) ?: "") + ctx?.getString(R.string.requirement_suffix_up_or_down_stairs)
                // Tags are listed in display order. Nullable booleans count only when exactly
                // true, and nullable counts only when above zero, so null fields are never
                // selected. moveDoorToDoor is selected for any value other than the string none.
                val tags = listOf(
                    RequirementTag(ctx?.getString(R.string.ar_door_to_door), R.drawable.ic_requirement_door_to_door, R.drawable.ic_requirement_door_to_door_unselected, gogoExtra.doorToDoorDelivery == true),
                    RequirementTag(ctx?.getString(R.string.requirement_round_trip), R.drawable.ic_requirement_return_trip, R.drawable.ic_requirement_return_trip_unselected, gogoExtra.needRoundTrip == true),
                    RequirementTag(ctx?.getString(R.string.ar_proxy_payment), R.drawable.ic_requirement_pay_by_receiver, R.drawable.ic_requirement_pay_by_receiver_unselected, (gogoExtra.proxyPayment ?: 0) > 0),
                    RequirementTag(ctx?.getString(R.string.requirement_remove_half_net), R.drawable.ic_requirement_remove_half_net, R.drawable.ic_requirement_remove_half_net_unselected, gogoExtra.removeNet == RemoveNet.HALF),
                    RequirementTag(ctx?.getString(R.string.requirement_remove_full_net), R.drawable.ic_requirement_remove_full_net, R.drawable.ic_requirement_remove_full_net_unselected, gogoExtra.removeNet == RemoveNet.FULL),
                    RequirementTag(ctx?.getString(R.string.requirement_moving_help), R.drawable.ic_requirement_mover, R.drawable.ic_requirement_mover_unselected, gogoExtra.needCarry == true),
                    RequirementTag(ctx?.getString(R.string.requirement_moving_help), R.drawable.ic_requirement_mover_fixed_fee, R.drawable.ic_requirement_mover_fixed_fee_unselected, gogoExtra.moveDoorToDoor != "none"),
                    RequirementTag(ctx?.getString(R.string.ar_english_required), R.drawable.ic_requirement_english, R.drawable.ic_requirement_english_unselected, gogoExtra.needEnglish == true),
                    RequirementTag(ctx?.getString(R.string.ar_pay_by_receiver), R.drawable.ic_requirement_pay_by_receiver, R.drawable.ic_requirement_pay_by_receiver_unselected, gogoExtra.needPayByReceiver == true),
                    RequirementTag(ctx?.getString(R.string.ar_waste_disposal), R.drawable.ic_requirement_dumper, R.drawable.ic_requirement_dumper_unselected, gogoExtra.needWaste == true),
                    RequirementTag(ctx?.getString(R.string.ar_carry_small_pet), R.drawable.ic_requirement_pets, R.drawable.ic_requirement_pets_unselected, gogoExtra.needPet == true),
                    RequirementTag(borrowPrefix + borrowSurffix, R.drawable.ic_requirement_borrow_carts, R.drawable.ic_requirement_borrow_carts_unselected, (gogoExtra.borrowCarts ?: 0) > 0),
                    RequirementTag(ctx?.getString(R.string.ar_need_new_car), R.drawable.ic_requirement_new_car, R.drawable.ic_requirement_new_car_unselected, gogoExtra.needNewCar == true),
                    RequirementTag(ctx?.getString(R.string.ar_additional_assistant), R.drawable.ic_requirement_assistant, R.drawable.ic_requirement_assistant_unselected, (gogoExtra.assistants ?: 0) > 0),
                    RequirementTag(ctx?.getString(R.string.ar_return_receipt), R.drawable.ic_requirement_return_receipt, R.drawable.ic_requirement_return_receipt_unselected, gogoExtra.needReceipt == true),
                    RequirementTag(ctx?.getString(R.string.ar_express_delivery), R.drawable.ic_requirement_express, R.drawable.ic_requirement_express_unselected, gogoExtra.needExpressService == true),
                    RequirementTag(ctx?.getString(R.string.ar_restricted_area), R.drawable.ic_requirement_restricted_area, R.drawable.ic_requirement_restricted_area_unselected, gogoExtra.needFreeTradeZoneDelivery == true),
                    RequirementTag(ctx?.getString(R.string.ar_need_covered_vehicle), R.drawable.ic_requirement_covered_lorry, R.drawable.ic_requirement_covered_lorry_unselected, gogoExtra.needCoveredTruck == true),
                    RequirementTag(ctx?.getString(R.string.ar_request_lift_gate), R.drawable.ic_requirement_tailgate, R.drawable.ic_requirement_tailgate_unselected, gogoExtra.needTailgate == true),
                    RequirementTag(ctx?.getString(R.string.ar_request_reefer), R.drawable.ic_requirement_refrigerated, R.drawable.ic_requirement_refrigerated_unselected, gogoExtra.needRefrigeration == true),
                    RequirementTag(ctx?.getString(R.string.ar_booth_install_deconstruction), R.drawable.ic_requirement_stand_setup_breakdown, R.drawable.ic_requirement_stand_setup_breakdown_unselected, gogoExtra.needBoothDeconstruction == true),
                    RequirementTag(ctx?.getString(R.string.ar_delivery_box), R.drawable.ic_requirement_delivery_bag, R.drawable.ic_requirement_delivery_bag_unselected, gogoExtra.needDeliveryBox == true),
                    RequirementTag(ctx?.getString(R.string.ar_night_holding), R.drawable.ic_requirement_night_holding, R.drawable.ic_requirement_night_holding_unselected, gogoExtra.nightHoldingCharge == true),
                    RequirementTag(floorsText, R.drawable.ic_requirement_mover, R.drawable.ic_requirement_mover_unselected, gogoExtra.movingGroundFloor == true),
                    RequirementTag(ctx?.getString(R.string.requirement_moving_help), R.drawable.ic_requirement_mover, R.drawable.ic_requirement_mover_unselected, gogoExtra.movingMultipleFloors == true),
                    RequirementTag(stairsRes, R.drawable.ic_requirement_mover, R.drawable.ic_requirement_mover_unselected, gogoExtra.movingUpAndDownStairs == true),
                    RequirementTag(upDownRes, R.drawable.ic_requirement_mover, R.drawable.ic_requirement_mover_unselected, gogoExtra.movingUpOrDownStairs == true),
                )
                // Only selected tags produce a view. Inflating with the container as parent but
                // without attaching resolves the layout params, and addView then attaches the view
                // in list order.
                for (iconTextHelper in tags) {
                    if (iconTextHelper.isSelected) {
                        val txtView = fragment.layoutInflater.inflate(R.layout.view_order_details_extra_requirement_item, container, false) as TextView
                        txtView.setText(iconTextHelper.label)
                        txtView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconTextHelper.iconRes, 0, 0, 0)
                        container.addView(txtView)
                    }
                }
                // Custom requirements come after the standard tags and show their raw key as the
                // label. Only entries whose value is truthy are kept, and a null map adds nothing.
                val customReq = req.b2bCustomRequirements
                val customReq2: Map<String, ExtraRequirementValue?> =
                    customReq?.filter { it.value?.truthy() == true } ?: emptyMap()
                val customReq2Iterator = customReq2.iterator()
                while (customReq2Iterator.hasNext()) {
                    val entry = customReq2Iterator.next()
                    val txtView = fragment.layoutInflater.inflate(R.layout.view_order_details_extra_requirement_item, container, false) as TextView
                    txtView.setText(entry.key)
                    txtView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_requirement_other, 0, 0, 0)
                    container.addView(txtView)
                }
                // Additional requirements come last. Each key is looked up as a string by name,
                // and the raw key is used when there is no context or the lookup yields null.
                val supervalues = req.additionalRequirements
                val supervalues2: Map<String, ExtraRequirementValue?> =
                    supervalues?.filter { it.value?.truthy() == true } ?: emptyMap()
                val supervalues2Iterator = supervalues2.iterator()
                while (supervalues2Iterator.hasNext()) {
                    val entry = supervalues2Iterator.next()
                    val txtView = fragment.layoutInflater.inflate(R.layout.view_order_details_extra_requirement_item, container, false) as TextView
                    val context = fragment.context
                    val toDisplayedName: CharSequence =
                        context?.getStringByKey(entry.key) ?: entry.key
                    txtView.setText(toDisplayedName)
                    txtView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_requirement_other, 0, 0, 0)
                    container.addView(txtView)
                }
            }
            // Rebuild the route views
            15 -> {
                val fragment = owner as OrderDetailsFragment
                // The !! throws once the fragment's view binding has been cleared, so this
                // collection must stop before the view is destroyed.
                val binding: FragmentOrderDetailsBinding = fragment.binding!!
                val llRouteView: ViewGroup = binding.llRoute
                val inflater = extra as LayoutInflater
                // Clearing first stops renderWaypoints from adding a second copy of the route on
                // each emission.
                llRouteView.removeAllViews()
                fragment.viewModel.renderWaypoints(inflater, llRouteView)
            }
            16 -> {
                val baseOrder = value as BaseOrder
                // Only an OrderRequest is bound, and any other BaseOrder value is ignored.
                if (baseOrder is OrderRequest) {
                    (owner as PriceViewModel).bindOrder(baseOrder, extra as OrderDetailsActivity)
                }
            }
            // Dismiss the progress dialog and reload prices
            17 -> {
                // The dialog may be absent. Dismissal is then skipped, but prices are still
                // reloaded.
                val progressDialog = (owner as BaseActivity).progressDialogHolder?.dialog
                progressDialog?.dismiss()
                val fragment = extra as OrderPriceFragment
                fragment.pricingViewModel.reload()
            }
            // Price breakdown
            18 -> {
                val priceBreakdowns = value as List<*>
                val priceBreakdownContainer: LinearLayout = (owner as FragmentOrderPriceBinding).llPriceBreakdown
                // A detached fragment has a null activity, and nothing is then shown. The false
                // argument goes straight to showPriceBreakdownItems.
                val activity = (extra as OrderPriceFragment).activity as OrderDetailsActivity?
                activity?.showPriceBreakdownItems(priceBreakdownContainer, priceBreakdowns as List<PriceBreakdownDisplayItem>, false)
            }
            // Additional minutes picker
            19 -> {
                val fragment = owner as OrderPriceAmendmentAdditionalMinutesFragment
                val ctx = fragment.context
                if (ctx != null) {
                    val order = extra as BaseOrder?
                    val numberPicker = NumberPicker(ctx)
                    // The value is set before the range is known. NumberPicker clamps its current
                    // value into the range when the minimum and maximum are changed below.
                    numberPicker.setValue(1)
                    // The dialog is built and shown only for an OrderRequest; for any other order,
                    // the picker is created but never shown.
                    if (order is OrderRequest) {
                        val connector: ServerConfigConnector2 = fragment.serverConfigConnector
                        val extraChargeModel: ExtraChargeModel =
                            getExtraChargeModel(connector, order.serviceType, order.vehicleType)
                        // Range and labels come from the extra charge model for this order's
                        // service and vehicle type, so the displayed values must match that range
                        // in count.
                        numberPicker.setMinValue(extraChargeModel.minValue)
                        numberPicker.setMaxValue(extraChargeModel.maxValue)
                        numberPicker.setDisplayedValues(extraChargeModel.displayedValues)
                        val builder = AlertDialog.Builder(ctx)
                        builder.setTitle(R.string.order_price_amendment_additional_time)
                        builder.setView(numberPicker)
                        // The confirm listener is given the fragment, the picker and the charge
                        // model so it can read the chosen value when tapped.
                        builder.setPositiveButton(R.string.dialog_confirm, DialogClickListener(0, fragment, numberPicker, extraChargeModel))
                        builder.setNegativeButton(R.string.dialog_btn_cancel, DialogClickHandler(14))
                        builder.show()
                    }
                }
            }
            20 -> {
                val controller = owner as NumberListAmendmentViewModel
                val pendingJob = controller.pendingJob
                // Submit state is recomputed only while the controller's pending job is active;
                // otherwise the flag keeps its last value.
                if (pendingJob != null && pendingJob.isActive) {
                    val formState = extra as AmendmentViewModel
                    // The dispatcher is applied to the form's item models, and its result, cast to
                    // Boolean, becomes the submit flag.
                    val predicate = CallbackDispatcher(controller, 18)
                    formState.isSubmitEnabled.set(predicate.invoke(formState.itemModels) as Boolean)
                }
            }
            // Restart the sticker job
            23 -> {
                val activity = extra as StickerActivity
                // owner is a holder shared across emissions. Each emission cancels the job it
                // holds before storing a newly launched one, so at most one job launched here
                // stays uncancelled.
                val jobHolder = owner as Ref.ObjectRef<Any?>
                val old = jobHolder.element
                if (old != null) {
                    (old as Job).cancel(null)
                }
                jobHolder.element = activity.lifecycleScope.launch { ContentPageLoader(activity) }
            }
            // owner is the downstream collector, and extra is the array of names to match against.
            26 -> emitMatchingNames(value)
            // owner is the moving help fragment, and extra is the order's vehicle type, which may
            // be null.
            27 -> applyMovingHelp(value)
            // owner is the OneTimeInitializer, and extra is an optional callback run after chat
            // starts.
            28 -> applyFeatureFlags(value)
            else -> if (value as DriverStatus == DriverStatus.ONLINE) {
                // Every kind not handled above acts here once the status is ONLINE. It requests
                // the messaging token, hands the result to PushTokenListener, and then cancels the
                // CoroutineScope held in owner. When this collection runs in that scope, it ends
                // after the first ONLINE.
                val token: Task<String> = FirebaseMessaging.getInstance().token
                token.addOnCompleteListener(PushTokenListener(extra as OneTimeInitializer, 0))
                (owner as CoroutineScope).cancel(null)
            }
        }
    }

    // Emits the names from [extra] that match any received name, ignoring case
    private suspend fun emitMatchingNames(value: Any?) {
        // owner receives the matches, and extra holds the candidate names.
        val downstream = owner as FlowCollector<Any?>
        val activeNames = value as Set<*>
        // For example, extra of Home and Work with the received set {home} gives {Home}, keeping
        // the spelling from extra. Duplicates in extra collapse into one entry.
        val result = buildSet {
            for (w1 in extra as Array<String>) {
                for (name in activeNames as Set<String>) {
                    if (w1.equals(name, ignoreCase = true)) {
                        add(w1)
                    }
                }
            }
        }
        // An empty match emits nothing, so downstream sees only non-empty sets.
        if (result.isNotEmpty()) {
            downstream.emit(result)
        }
    }

    /**
     * Prices the chosen moving help from the server config and the vehicle type in extra, records
     * the price as a MOVING_HELP amendment, and then leaves the amendment screen.
     */
    private suspend fun applyMovingHelp(value: Any?) {
        val help = value as MovingHelp
        val frag = owner as OrderPriceAmendmentMovingHelpFragment
        // Cast without a null check, so the fragment must be attached to an OrderDetailsActivity
        // when a value arrives, or this throws.
        val activity = frag.activity as OrderDetailsActivity
        val vm = activity.orderPriceAmendmentViewModel
        val type = AmendmentType.MOVING_HELP
        val connector: ServerConfigConnector2 = frag.serverConfigConnector
        // A null vehicle type is passed on as is, and movingHelpCharge decides how to price it.
        val charge: BigDecimal = movingHelpCharge(connector, help, extra as VehicleType?)
        // The result is applied before the amendment screen is closed.
        vm.applyResult(AmendmentResult(type, charge, movingHelpType = help))
        val activityOrder = frag.activity as OrderDetailsActivity
        // Called after applyResult, so the result is already recorded when the fragment is
        // replaced.
        frag.replaceFragment(frag, activityOrder)
    }

    /**
     * Reads two feature flags from the emitted map; a missing or non-FlagWithConfig entry is
     * treated as null.
     */
    private suspend fun applyFeatureFlags(value: Any?) {
        val flags = value as Map<*, *>
        val chatManager = owner as OneTimeInitializer
        val chatFlag = flags["in_app_chat-p"] as FlagWithConfig?
        chatManager.chatEnabled = chatFlag != null && chatFlag.isOn()
        // chatEnabled is written on every emission. When the flag is off or absent, the method
        // ends here, and no chat setup runs and no callback is invoked.
        if (chatManager.chatEnabled) {
            // Translation has its own flag; when that flag is absent or off, chat still starts,
            // just without translation.
            val translationFlag = flags["in_app_chat_translation_visibility-t-250804"] as FlagWithConfig?
            val withTranslation = translationFlag != null && translationFlag.isOn()
            val application: ZenroTecDriverApplication = ZenroTecDriverApplication.instance
            // The localized context is preferred so chat strings follow the app's language, with
            // the application itself as the fallback.
            val ctx: Context = application.localizedContext() ?: application
            // Chat is initialised with the order and API path prefixes relative to the configured
            // base URL, and the translation texts are resolved from the same context.
            ChatInterface.init(
                ctx,
                chatManager.httpClient,
                OneTimeInitializer.countryCode(),
                ctx.getString(R.string.chat_sendbird_app_id),
                chatManager.settings.baseUrl,
                "api/d2/order/",
                "api/",
                TranslationConfig(
                    ctx.getString(R.string.chat_translation_tips),
                    ctx.getString(R.string.chat_translation_translate),
                    ctx.getString(R.string.chat_translation_view_original),
                    withTranslation,
                    true
                )
            )
            ChatInterface.setExceptionHandler(chatManager.exceptionHandler)
            ChatInterface.setLogger(ChatLogger())
            // The exception handler and logger are set before the start task is launched in the
            // owner's scope. The optional callback in extra then runs right after the launch, not
            // after the start task finishes.
            chatManager.scope.launch(block = ChatStartTask(chatManager, null))
            (extra as Function0<*>?)?.invoke()
        }
    }

    /**
     * Maps a driver order state onto the order list screen. An unverified driver, a busy or
     * offline driver, and an online driver with orders are handled in that order. The integers
     * written to orderListState are screen state codes, and a current value of 0 is what is passed
     * as isEmpty.
     */
    suspend fun syncDriverStatus(state: DriverOrderState) {
        val driverHome = owner as OrderListViewModel
        val emptyState = driverHome.orderListState
        try {
            val orders = state.orders
            val isBusy = state.isBusy
            val currentDriver = CurrentDriver.driver
            // An unverified driver stops processing before the status is looked at, and
            // needsRefresh makes the next online update reload.
            if (currentDriver != null && !currentDriver.verified) {
                emptyState.set(13)
                driverHome.needsRefresh = true
                return
            }
            val status = state.status
            // A busy driver takes this path even when ONLINE. Without shouldUpdateState, the
            // screen state is left as it is. A status that is neither busy nor OFFLINE also just
            // returns without changes.
            if (status != DriverStatus.ONLINE || isBusy) {
                if (state.shouldUpdateState) {
                    if (isBusy) {
                        emptyState.set(7)
                        driverHome.needsRefresh = true
                    } else if (status == DriverStatus.OFFLINE) {
                        emptyState.set(2)
                        (driverHome.orderPolling as OrderPolling).stop()
                        driverHome.orders.clear()
                        driverHome.needsRefresh = true
                    }
                }
                return
            }
            val isEmpty = emptyState.get() == 0
            // A null order list is shown as empty. The last argument is false on the first load
            // and true after that.
            driverHome.showOrders(orders ?: emptyList<Any?>(), isEmpty, extra as SharedPreferences, !driverHome.isFirstLoad)
            driverHome.isFirstLoad = false
            // After an unverified, busy or offline spell, the first online update pushes the
            // location at once and refreshes orders. Clearing the flag afterwards keeps later
            // updates from repeating this.
            if (driverHome.needsRefresh) {
                driverHome.driverRepository.updateLocationImmediately()
                driverHome.refreshOrders(false)
            }
            driverHome.needsRefresh = false
        } catch (e: CancellationException) {
            // cancellation ends the update without reporting
        } catch (e: Exception) {
            // Any other exception is both passed to handleLoadError and shown through
            // showGenericError. The earlier cancellation catch also matches coroutine
            // cancellation, because Kotlin's CancellationException is an alias of the
            // java.util.concurrent class caught there.
            driverHome.handleLoadError(e)
            driverHome.showGenericError(e)
        }
    }
}
