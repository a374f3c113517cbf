/*
 * Receives values from the fragment's flows and runs one fixed action per value, picked by the
 * stage number given at construction. Depending on the stage, it shows alerts and bottom sheets,
 * opens other screens, rebuilds or patches the order list, sends analytics events, or switches
 * driving mode and its foreground service. The fragment's firstLoadTrace and secondLoadTrace hold
 * the sheet currently shown, so later stages can dismiss it before acting. Stage 8 clears
 * pendingRefresh, which restarts the minute-by-minute reminder loop that runs for any stage number
 * not matched. Each stage casts the emitted value to the type it expects, so a value of the wrong
 * type throws.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.R
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util4.BalloonShowTask
import androidx.viewbinding.ViewBindings
import featureflag.FeatureFlag
import app.dialog.AlertBuilder
import app.dialog.builder.BottomSheetBuilder
import app.dialog.sheet.AppBottomSheet
import app.log2.Logger2
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.order.item.OrderType
import app.util4.MiscUtils
import app.util4.hasBackgroundLocationPermission90
import app.util4.hasLocationPermission90
import app.util4.openRegionalForm
import app.util4.openWebView
import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.DisplayOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.databinding.DialogDrivingModeSubscriptionEnhancementBinding
import hk.zenrotec.gogodriver.databinding.DialogDrivingModeSuggestionBinding
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderAlertBottomSheetBinding
import hk.zenrotec.gogodriver.databinding.ItemAlertsBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import app.binding.BookingOrderSectionHeaderItem
import app.binding.ContextDialog
import app.binding.DrivingModeRegionBinder
import app.binding.DrivingModeItemViewModel
import hk.zenrotec.gogodriver.landing.order.pickorder.DrivingModeService
import app.binding.DrivingModeSuggestionViewModel
import app.binding.ImmediateOrderViewModel
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import app.order.item.OrderItemViewModel2
import app.binding.OrderSectionItem
import app.binding.OrderItemViewModel as PickBookingOrderViewModel
import app.binding.SectionHeaderViewHolder
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.elnero.StickerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

// Collects one of the fragment's flows; [stage] selects which one is handled.
class VanPickResultHandler(
    val fragment: VanPickOrderFragment,
    val stage: Int
) : FlowCollector<Any?> {

    /**
     * Each emission runs only the branch for this instance's stage. The value is ignored by stages
     * that do not cast it. The return inside stage 10 leaves the whole method early.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            // Closes any sheet kept in firstLoadTrace, then asks whether to hide the alerts
            // reminder for now or until tomorrow. Each button runs its own VanPickActions code.
            27 -> {
                fragment.firstLoadTrace?.dismiss()
                // With no attached activity there is no fragment manager to show the dialog on, so
                // nothing is shown.
                if (fragment.activity != null) {
                    val alert = AlertBuilder(fragment.getString(R.string.alerts_reminder_title)).apply {
                        iconRes = R.drawable.ic_alerts_reminder
                        setPositiveButton(fragment.getString(R.string.alerts_hide_until_tomorrow)) { VanPickActions(fragment, 6)() }
                        setNegativeButton(fragment.getString(R.string.alerts_hide_for_now)) { VanPickActions(fragment, 0)() }
                    }.build()
                    alert.showDialog(fragment.requireActivity().supportFragmentManager)
                }
            }
            // Builds the alerts bottom sheet from its own layout and one alerts row bound to the
            // fragment's view model. The title is filled with the view model's current
            // alertsTitle.
            28 -> {
                val activity: Context? = fragment.activity
                if (activity != null) {
                    val sheetView: View = View.inflate(activity, R.layout.fragment_van_pick_order_alert_bottom_sheet, null)
                    val llAlerts = FragmentVanPickOrderAlertBottomSheetBinding.bind(sheetView).llAlerts

                    // The inflated layout is new, so this only makes sure the container holds the
                    // single alerts row added below.
                    llAlerts.removeAllViews()
                    val itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.item_alerts, llAlerts, false)
                    ItemAlertsBinding.bind(itemView).viewModel = fragment.viewModel
                    llAlerts.addView(itemView)

                    val builder = BottomSheetBuilder(activity, false)
                    val sheet = builder.dialog
                    builder.setTitle(activity.getString(R.string.alerts_sheet_title, fragment.viewModel.alertsTitle.get()), null)
                    sheet.setView(sheetView)
                    sheet.show()

                    // Keeps the sheet so that stages 27, 26, 24 and 23 can dismiss it when they
                    // act.
                    fragment.firstLoadTrace = sheet
                }
            }
            // Closes the current sheet and then collects the roster flag flow with a stage 25
            // handler. The call suspends for as long as that collection runs, and each flag value
            // goes through stage 25.
            26 -> {
                fragment.firstLoadTrace?.dismiss()
                fragment.featureFlagManager.observeFlag(FeatureFlag.OA_ROSTER)
                    .collect(VanPickResultHandler(fragment, 25))
            }
            // A null flag counts as on: only a non-null flag that is off sends the driver back to
            // LandingActivity. Every other case opens the roster link in a web view.
            25 -> {
                val flag = value as FlagWithConfig?
                if (flag != null && !flag.isOn()) {
                    val context = fragment.context
                    if (context != null) {
                        val intent = Intent(fragment.context, LandingActivity::class.java)
                        // The navigation instruction is read by LandingActivity under this exact
                        // extra key. The key string and the value must match what that activity
                        // expects.
                        intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 19)
                        context.startActivity(intent)
                    }
                } else {
                    fragment.activity?.run {
                        // Only the first part of the pair returned by rosterLink() is used as the
                        // URL.
                        val link: String = fragment.viewModel.rosterLinkProvider.rosterLink().first
                        openWebView(link, getString(R.string.oa_roster_title))
                    }
                }
            }
            // Dismisses the current sheet and shows transaction history through the landing
            // activity's deep link handler. It does nothing if the host is another activity.
            24 -> {
                fragment.firstLoadTrace?.dismiss()
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.showTransactionHistory()
            }
            // The Intent is built even when the host is not a LandingActivity; then its context is
            // null, and the fragment still starts StickerActivity.
            23 -> {
                fragment.firstLoadTrace?.dismiss()
                val activity = fragment.activity as? LandingActivity
                fragment.startActivity(Intent(activity, StickerActivity::class.java))
            }
            // These two stages only forward to the deep link handler. They are skipped when the
            // host is not a LandingActivity or the handler is null.
            22 -> {
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.showMyOrders()
            }
            21 -> {
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.showDashboard()
            }
            20 -> {
                // The new-job sound plays only when the current driver exists and has
                // vanOrderNotification set to true. A null driver or a false or null flag stays
                // silent.
                if (CurrentDriver.driver?.vanOrderNotification == true) {
                    (fragment.activity as? BaseActivity)?.playSound(R.raw.new_job, false)
                }
            }
            // The sort choices are listed in the order pick-up time, distance, price.
            // selectedSortIndex preselects one of them, so index 0 to 2 must keep this order.
            19 -> {
                val position = fragment.viewModel.selectedSortIndex
                val builder = BottomSheetBuilder(fragment.requireContext(), false)
                builder.setTitle(fragment.getString(R.string.sort_sheet_title), null)
                val items = listOf(
                    fragment.getString(R.string.sort_by_pick_up_time),
                    fragment.getString(R.string.sort_by_distance),
                    fragment.getString(R.string.sort_by_price)
                )
                // The choice made in the sheet is passed to ViewModelCallback with code 1.
                builder.setSingleChoiceItems(items, position, ViewModelCallback(fragment, 1))
                builder.dialog.show()
            }
            // The value is a Pair: first is the full list of orders, second is the Boolean passed
            // to updateDataSet. Every order becomes one list item, with its list index as position
            // and 0 as total.
            18 -> {
                val pair = value as Pair<*, *>
                val orders = pair.first as Iterable<*>
                val items = orders.mapIndexed { index, entry ->
                    val order = entry as OrderRequest
                    // There are three cases. A DisplayOrder becomes a BOOKING_BLANK item. Another
                    // immediate order comes from createOrderItem. Any other order becomes a
                    // BOOKING item with the selected regions.
                    if (order is DisplayOrder) {
                        val viewModel = fragment.viewModel
                        val drivingModeViewModel = fragment.vanOrderViewModel
                        val isImmediate = order.immediacyType == ImmediacyType.IMMEDIATE
                        // The three item options are read once per order. A change made while the
                        // list is being built can therefore give neighbouring items different
                        // options.
                        val orderViewModel = OrderItemViewModel(
                            order,
                            OrderType.BOOKING_BLANK,
                            index,
                            0,
                            viewModel.itemOptionPrimary.get(),
                            viewModel.itemOptionSecondary.get(),
                            viewModel.itemOptionTertiary.get(),
                            viewModel.currentLocation,
                            viewModel.settings,
                            viewModel.serverConfigConnector.take()?.requirementConfigs,
                            viewModel.serverConfigConnector,
                            viewModel.driverRepository,
                            viewModel.configManager,
                            viewModel.dataAnalyticsConnector
                        )
                        // Only immediate display orders get the driving mode row, built with the
                        // current reminderMinutes. Others pass null and show no such row.
                        val drivingModeOrder = if (isImmediate) {
                            DrivingModeItemViewModel(orderViewModel, drivingModeViewModel.reminderMinutes, drivingModeViewModel)
                        } else {
                            null
                        }
                        // Each section item gets its own DrivingModeRegionBinder over the same
                        // selectedRegions field and view models.
                        OrderSectionItem(
                            ImmediateOrderViewModel(orderViewModel, drivingModeOrder),
                            viewModel.dataAnalyticsConnector,
                            viewModel,
                            DrivingModeRegionBinder(
                                viewModel.selectedRegions,
                                viewModel,
                                drivingModeViewModel,
                                viewModel.tellaTecRosterUseCase,
                                viewModel.viewModelScope,
                                viewModel.dataAnalyticsConnector
                            )
                        )
                    } else if (order.immediacyType == ImmediacyType.IMMEDIATE) {
                        // An immediate order that is not a DisplayOrder is left to the view model
                        // to build, with index and total 0.
                        fragment.viewModel.createOrderItem(order, index, 0)
                    } else {
                        val viewModel = fragment.viewModel
                        val drivingModeViewModel = fragment.vanOrderViewModel
                        val selectedRegions = viewModel.selectedRegions
                        val orderViewModel = OrderItemViewModel(
                            order,
                            OrderType.BOOKING,
                            index,
                            0,
                            viewModel.itemOptionPrimary.get(),
                            viewModel.itemOptionSecondary.get(),
                            viewModel.itemOptionTertiary.get(),
                            viewModel.currentLocation,
                            viewModel.settings,
                            viewModel.serverConfigConnector.take()?.requirementConfigs,
                            viewModel.serverConfigConnector,
                            viewModel.driverRepository,
                            viewModel.configManager,
                            viewModel.dataAnalyticsConnector
                        )
                        // Unlike the DisplayOrder case, the current region list is read with
                        // selectedRegions.get() and handed to the item as a value. The binder gets
                        // the observable field itself.
                        OrderSectionItem(
                            PickBookingOrderViewModel(orderViewModel, selectedRegions.get(), viewModel),
                            viewModel.dataAnalyticsConnector,
                            viewModel,
                            DrivingModeRegionBinder(
                                selectedRegions,
                                viewModel,
                                drivingModeViewModel,
                                viewModel.tellaTecRosterUseCase,
                                viewModel.viewModelScope,
                                viewModel.dataAnalyticsConnector
                            )
                        )
                    }
                }

                // The cast throws if the list does not use a DeliveryOrderAdapter.
                val adapter = fragment.binding.recyclerView.adapter as DeliveryOrderAdapter
                // The old items are passed to disposeDeleted before updateDataSet runs. Swapping
                // the two steps would hand over the new items instead.
                fragment.viewModel.disposeDeleted(adapter.currentItems.toSet())

                // The second part of the pair is cast to Boolean. A non-Boolean second value
                // throws before the list changes.
                adapter.updateDataSet(items, pair.second as Boolean)
            }
            // Saves the filter option that driverRepository2 holds at this moment. Nothing from
            // the emitted value is used.
            17 -> {
                fragment.filterOptionPersister.saveFilterOption(fragment.driverRepository2.filterOptionFlow.value)
            }
            // Replaces one list item with a fresh one built from an updated order. Unlike stage
            // 18, it passes the item's real index and the current list size as total.
            16 -> {
                val order = value as OrderRequest
                val adapter = fragment.binding.recyclerView.adapter as DeliveryOrderAdapter

                // Items are matched by order id. Entries that are not order items never match, and
                // an unknown id leaves the list unchanged.
                val i = adapter.currentItems.indexOfFirst { (it as? OrderFlexibleItem)?.viewModel?.orderRequest?.id == order.id }

                if (i >= 0) {
                    val item = adapter.currentItems[i] as OrderFlexibleItem
                    // A section item keeps its order type and its existing drivingModeBinder, so
                    // the region binder survives the update. Other order items are rebuilt through
                    // createOrderItem.
                    if (item is OrderSectionItem) {
                        val viewModel = fragment.viewModel
                        val total = adapter.currentItems.size
                        val orderViewModel = OrderItemViewModel(
                            order,
                            item.viewModel.type,
                            i,
                            total,
                            viewModel.itemOptionPrimary.get(),
                            viewModel.itemOptionSecondary.get(),
                            viewModel.itemOptionTertiary.get(),
                            viewModel.currentLocation,
                            viewModel.settings,
                            viewModel.serverConfigConnector.take()?.requirementConfigs,
                            viewModel.serverConfigConnector,
                            viewModel.driverRepository,
                            viewModel.configManager,
                            viewModel.dataAnalyticsConnector
                        )
                        val bookingViewModel = PickBookingOrderViewModel(
                            orderViewModel,
                            viewModel.selectedRegions.get(),
                            viewModel
                        )
                        // updateItem receives only the new item. The index found above is used
                        // solely to build it.
                        adapter.updateItem(
                            OrderSectionItem(bookingViewModel, viewModel.dataAnalyticsConnector, viewModel, item.drivingModeBinder)
                        )
                    } else {
                        adapter.updateItem(fragment.viewModel.createOrderItem(order, i, adapter.currentItems.size))
                    }
                }
            }
            15 -> {
                // Opens the route filter screen after the event. The false argument goes to
                // openFilterScreen unchanged.
                val tracker = fragment.dataAnalyticsConnector as AnalyticsTracker
                // The super properties are registered before the event is sent. The cast throws
                // if the connector is another type.
                tracker.registerSuperProperties()
                tracker.dataAnalytics.trackEvent("open_route_filter", JSONObject())
                fragment.openFilterScreen(false)
            }
            // Like stage 15, properties are registered first and then an event with an empty JSON
            // body is sent, before the order filter opens.
            14 -> {
                val tracker = fragment.dataAnalyticsConnector as AnalyticsTracker
                tracker.registerSuperProperties()
                tracker.dataAnalytics.trackEvent("open_order_filter", JSONObject())
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.showFilterOptions(
                    fragment.viewModel.selectedRegions.get() ?: emptyList<Region>(),
                    fragment.vanOrderViewModel.isDrivingMode.get()
                )
            }
            // Only closes the sheet that stage 5 kept in secondLoadTrace.
            13 -> {
                fragment.secondLoadTrace?.dismiss()
            }
            // Closes the subscription sheet and opens the regional form, but only when the host is
            // a BaseActivity.
            12 -> {
                fragment.secondLoadTrace?.dismiss()
                (fragment.activity as? BaseActivity)?.run {
                    openRegionalForm(this)
                }
            }
            // Finds the first section header in the list and redraws it. Nothing happens when the
            // adapter is not a DeliveryOrderAdapter.
            11 -> {
                val adapter = fragment.binding.recyclerView.adapter as? DeliveryOrderAdapter
                val currentItems = adapter?.currentItems
                if (currentItems != null) {
                    // When no header exists, firstOrNull gives null and indexOf(null) gives -1, so
                    // the redraw below is skipped.
                    val index = currentItems.indexOf(currentItems.firstOrNull { it is BookingOrderSectionHeaderItem })
                    val message = "onStateChangeSubject, index=$index"
                    // Without an initialised logger, strict mode throws here; otherwise the
                    // message is dropped silently.
                    val logger = Logger2.instance
                    if (logger == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.d("VanPickOrderFragment", message)
                    }
                    if (index >= 0) {
                        fragment.binding.recyclerView.adapter?.notifyItemChanged(index)
                    }
                }
            }
            // Handles a request to start driving mode. An ineligible driver is sent to the
            // regional form. An eligible one must have location on plus foreground and background
            // location permission; otherwise permissions are requested.
            10 -> {
                val drivingModeViewModel = fragment.vanOrderViewModel
                if (!drivingModeViewModel.isEligible.get()) {
                    (fragment.activity as? BaseActivity)?.run {
                        openRegionalForm(this)
                    }
                } else if (fragment.locationUtil.isLocationEnabled() &&
                    fragment.context.let { it != null && it.hasLocationPermission90() } &&
                    fragment.context.let { it != null && it.hasBackgroundLocationPermission90() }
                ) {
                    // While driving mode is off, a driver who needs no coins goes straight to
                    // setup. The alert is on only when alertSetting is non-empty and does not
                    // contain "off"; for example, "off_all" turns it off.
                    if (!drivingModeViewModel.isDrivingMode.get()) {
                        if (!drivingModeViewModel.requiresCoins.get()) {
                            drivingModeViewModel.isDrivingMode.set(false)
                            val alertSetting = drivingModeViewModel.alertSetting.get()
                            drivingModeViewModel.isAlertOn.set(!alertSetting.isNullOrEmpty() && !alertSetting.contains("off"))
                            // Emitting the setup event suspends this collector until the event is
                            // accepted. The return then leaves emit.
                            drivingModeViewModel.showSetupEvent.emit(Unit)
                            return
                        }
                        // Coins are fetched first when the driver has no breakdown yet
                        val driver = CurrentDriver.driver
                        // A driver with a breakdown already loaded is checked directly. Otherwise
                        // it is fetched first. Either way the work runs in the view model's scope,
                        // so emit does not wait for it.
                        if (driver == null || driver.gogoCoinsBreakdown == null) {
                            drivingModeViewModel.viewModelScope.launch {
                                drivingModeViewModel.fetchCoinsBreakdown()
                            }
                        } else {
                            drivingModeViewModel.viewModelScope.launch {
                                drivingModeViewModel.checkCoinsBreakdown(driver)
                            }
                        }
                    } else {
                        // Driving mode is already on here, so it is only marked as driving.
                        drivingModeViewModel.setDriving(true)
                    }
                } else {
                    (fragment.activity as? LandingActivity)?.run {
                        // With location on, only background permission is requested, and
                        // onLocationPermissionChecked runs once the check returns. With location
                        // off, the location permission request comes first.
                        if (locationUtil.isLocationEnabled()) {
                            val onPermissionChecked = { onLocationPermissionChecked() }
                            lifecycleScope.launch {
                                requestBackgroundLocation(onPermissionChecked)
                            }
                        } else {
                            requestLocationPermission()
                        }
                        // Any progress dialog the activity shows is closed, whichever permission
                        // path is taken.
                        progressDialogHolder?.dialog?.dismiss()
                    }
                }
            }
            // Turning the driving mode switch on asks the driver to set regions first or start
            // now. Dismissing the dialog runs VanPickActions code 9. Turning it off stops driving
            // mode at once.
            9 -> {
                val isChecked = value as Boolean
                if (isChecked) {
                    val alert = AlertBuilder(fragment.getString(R.string.driving_mode_title)).apply {
                        setDescription(fragment.getString(R.string.driving_mode_description))
                        setPositiveButton(fragment.getString(R.string.driving_mode_set_regions)) { VanPickActions(fragment, 7)() }
                        setNegativeButton(fragment.getString(R.string.driving_mode_start_now)) { VanPickActions(fragment, 8)() }
                        setCancelAction { VanPickActions(fragment, 9)() }
                        // Either choice closes the question, as the other confirmations do.
                        dismissOnTap = true
                    }.build()
                    alert.showDialog(fragment.requireActivity().supportFragmentManager)
                } else {
                    fragment.vanOrderViewModel.stopDrivingMode()
                }
            }
            8 -> {
                // The Boolean is the new driving mode state. It is stored as isPickBookingMode
                // before the service is started or stopped.
                val isChecked = value as Boolean
                fragment.viewModel.isPickBookingMode = isChecked

                if (isChecked) {
                    // start the foreground service to show the notification.
                    fragment.activity?.startService(Intent(fragment.context, DrivingModeService::class.java))
                } else {
                    // stop the foreground service to show the notification.
                    fragment.activity?.stopService(Intent(fragment.context, DrivingModeService::class.java))
                    // Remove the driving mode start time from the sharedpref
                    fragment.context?.getSharedPreferences("driving_mode_start_time", Context.MODE_PRIVATE)
                        ?.edit()?.remove("driving_mode_start_time")?.apply()
                    // Clearing pendingRefresh lets the reminder loop in runDrivingModeCheck run
                    // again the next time it is started.
                    fragment.pendingRefresh = false
                }

                // Whatever the new state, an ineligible driver is offered the subscription
                // enhancement sheet, unless its do-not-show time under this key is still in
                // effect.
                if (!fragment.vanOrderViewModel.isEligible.get()) {
                    val drivingModeViewModel = fragment.vanOrderViewModel
                    if (!drivingModeViewModel.doNotShowUntil.isSuppressed("subscription_enhancement_do_not_show_until_time")) {
                        drivingModeViewModel.viewModelScope.launch {
                            drivingModeViewModel.showSubscriptionEnhancement()
                        }
                    }
                }
            }
            // Opens FilterActivity in driving mode setup. The activity gets the current filter
            // option, the region list and whether a requirement filter is set.
            7 -> {
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.let { handler ->
                    val currentLocations = fragment.viewModel.selectedRegions.get() ?: emptyList()
                    val hasVanFilter = fragment.viewModel.hasFilter.get()
                    handler.filterViewModel.isDrivingModeSetup.set(true)
                    val activity = handler.activity
                    val intent = Intent(activity, FilterActivity::class.java)
                    intent.putExtra("driving_mode_setup", true)
                    intent.putExtra("filter_options", handler.driverRepository2.filterOptionFlow.value as Parcelable)
                    intent.putExtra("has_requirement_filter", hasVanFilter)
                    // The regions are copied into an ArrayList, which putExtra accepts, and a null
                    // region list becomes an empty one.
                    intent.putExtra("current_location", ArrayList(currentLocations.toMutableList()))
                    // With a requirement filter set, the screen opens on the extra requirement
                    // tab; otherwise it opens on the region tab.
                    if (hasVanFilter) {
                        intent.putExtra("filter_type", "filter_type_extra_requirement")
                    } else {
                        intent.putExtra("filter_type", "filter_type_region")
                    }
                    (fragment.activity as LandingActivity).mainViewModel.isRequestingDrivingMode = true
                    activity.startActivityForResult(intent, 9385)
                }
            }
            6 -> {
                // The value is the picked order. The event carries its details, the filters, the
                // first selected region's snake case name and the time spent in driving mode.
                val firstRegularOrderWrapper = (value as DetailedOrder)
                val viewModel = fragment.viewModel
                val tracker = viewModel.dataAnalyticsConnector as AnalyticsTracker
                val currentLocations = viewModel.selectedRegions.get()
                val hasRequirementFilter = viewModel.hasFilter.get()
                // With no regions selected, or an empty list, the booking start location is null.
                val bookingStartLocation = currentLocations?.firstOrNull()?.getSnakeCaseName()
                val filterOptions = viewModel.driverRepository.filterOptionFlow.value
                tracker.registerSuperProperties()
                val properties = JSONObject()
                with(tracker) { properties.putOrderDetails(
                    firstRegularOrderWrapper,
                    hasRequirementFilter,
                    bookingStartLocation,
                    filterOptions,
                    currentLocations
                ) }
                // The duration is in whole seconds, because the integer division drops the rest:
                // 125400 ms since startElapsedTime gives 125.
                properties.put("driving_mode_total_s", (SystemClock.elapsedRealtime() - tracker.startElapsedTime) / 1000)
                tracker.dataAnalytics.trackEvent("order_picked_driving_mode", properties)
            }
            // The subscription enhancement sheet is bound to the driving mode view model. Any
            // previous secondLoadTrace sheet is dismissed before the new one is shown and stored.
            5 -> {
                val binding_ = DialogDrivingModeSubscriptionEnhancementBinding.inflate(fragment.layoutInflater)
                binding_.viewModel = fragment.vanOrderViewModel
                fragment.secondLoadTrace?.dismiss()

                val context = fragment.context
                if (context != null) {
                    val sheet = AppBottomSheet(context, true)

                    // The sheet's own layouts fail fast when a required view is missing
                    val footerView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_card_footer, null, false)
                    // The footer must contain the sheet footer button. Otherwise the resource name
                    // of the missing ID is thrown.
                    ViewBindings.findChildViewById<View>(footerView, R.id.sheetFooterButton) as Button?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + footerView.resources.getResourceName(R.id.sheetFooterButton)
                        )
                    footerView as CardView

                    val headerView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_header, null, false)
                    // The header views are checked in the order close, title, subtitle, and only
                    // the first missing one is named. 0 means all three are present.
                    val missingId = when {
                        ViewBindings.findChildViewById<View>(headerView, R.id.closeView) as ImageView? == null -> R.id.closeView
                        ViewBindings.findChildViewById<View>(headerView, R.id.sheetHeaderTitle) as TextView? == null -> R.id.sheetHeaderTitle
                        ViewBindings.findChildViewById<View>(headerView, R.id.sheetHeaderSubtitle) as TextView? == null -> R.id.sheetHeaderSubtitle
                        else -> 0
                    }
                    if (missingId != 0) {
                        throw NullPointerException(
                            "Missing required view with ID: " + headerView.resources.getResourceName(missingId)
                        )
                    }
                    headerView as ConstraintLayout

                    LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list, null, false) as LinearLayout

                    // Only the binding's root becomes the sheet's content.
                    sheet.setView(binding_.root)
                    sheet.show()
                    fragment.secondLoadTrace = sheet
                }
            }
            // Shows the auto accept balloon over the driving mode row of the first visible list
            // row. It does this only if that row is a section header.
            4 -> {
                val child = fragment.binding.recyclerView.getChildAt(0)
                if (child != null) {
                    val viewHolder = fragment.binding.recyclerView.getChildViewHolder(child) as? SectionHeaderViewHolder
                    if (viewHolder != null) {
                        // Posting puts the balloon task on the row's message queue, so it runs
                        // after the current work instead of inside this call. The view lifecycle
                        // owner goes with it.
                        viewHolder.binding.llDrivingMode.post(
                            BalloonShowTask(
                                60.0f,
                                2.0f,
                                R.layout.view_balloon_unlock_auto_accept_mode,
                                fragment.requireContext(),
                                viewHolder.binding.llDrivingMode,
                                fragment.viewLifecycleOwner
                            )
                        )
                    }
                }
            }
            // Asks the view model to reload the orders with true as the argument.
            3 -> {
                fragment.viewModel.refreshOrders(true)
            }
            // Stages 1 and 2 both show the fragment's error dialog.
            2 -> {
                VanPickOrderFragment.showErrorDialog(fragment)
            }
            1 -> {
                VanPickOrderFragment.showErrorDialog(fragment)
            }
            // Only a true value confirms driving mode; false does nothing.
            0 -> {
                val isChecked = value as Boolean
                if (isChecked) {
                    fragment.vanOrderViewModel.onDrivingModeConfirmed()
                }
            }
            else -> runDrivingModeCheck()
        }
    }

    // Checks every minute whether driving mode has run long enough to suggest filter changes.
    suspend fun runDrivingModeCheck() {
        // The loop runs while pendingRefresh is false and waits one minute after each pass. Once a
        // reminder time is reached, it sets pendingRefresh to true, which ends the loop after that
        // pass's wait.
        while (!fragment.pendingRefresh) {
            val pref = fragment.context?.getSharedPreferences("driving_mode_start_time", Context.MODE_PRIVATE)
            // With no saved start time, Long.MAX_VALUE is used. The elapsed time below is then a
            // large negative number that never reaches the reminder time.
            val elapsedTime = pref?.getLong("driving_mode_start_time", Long.MAX_VALUE) ?: Long.MAX_VALUE
            // Minutes become milliseconds: a reminder of 30 gives 1800000. A null reminder gives
            // 0, so any saved start time in the past triggers at once.
            val remindMeTimeInMillis = (fragment.vanOrderViewModel.reminderMinutes.get() ?: 0) * 60000
            // onDrivingModeCheck runs on every pass, before the elapsed time is compared.
            fragment.onDrivingModeCheck()
            // Once the time is reached, a dialog is shown only while driving mode is on and at
            // least one suggestion exists. pendingRefresh is set in either case.
            if (SystemClock.elapsedRealtime() - elapsedTime >= remindMeTimeInMillis) {

                val drivingModePopup = ContextDialog(fragment.requireContext())

                var shouldShowDialog = false
                if (fragment.vanOrderViewModel.isDrivingMode.get()) {
                    val filterOptions = fragment.driverRepository2.filterOptionFlow.value
                    // The configuration's list of radius filters (in km).
                    val radiusList = fragment.appConfig.radiusFilters()
                    val onEditClick = VanPickActions(fragment, 4)

                    // Setup driving mode viewmodel
                    val layout = drivingModePopup.layoutInflater.inflate(R.layout.dialog_driving_mode_suggestion, null)
                    val viewModel = DrivingModeSuggestionViewModel()
                    val binding = DialogDrivingModeSuggestionBinding.bind(layout)
                    binding.viewModel = viewModel
                    val context = drivingModePopup.context

                    // The suggestions depend on the current immediate start radius. With none set,
                    // a radius filter hint is shown if a start level is set and radii exist. With
                    // a radius set, larger radii are listed by text.
                    val bookingStartRadius = filterOptions.immediateStartRadius

                    if (bookingStartRadius == null) {
                        if (filterOptions.immediateStartLevel >= 0 && radiusList.isNotEmpty()) {
                            viewModel.showRadiusFilterSuggestion.set(true)
                            viewModel.showRadiusSuggestion.set("")
                        } else {
                            viewModel.showRadiusFilterSuggestion.set(false)
                            viewModel.showRadiusSuggestion.set("")
                        }
                    } else if (radiusList.isEmpty()) {
                        viewModel.showRadiusFilterSuggestion.set(false)
                        viewModel.showRadiusSuggestion.set("")
                    } else {
                        // suggest the radii larger than the current booking start one
                        val suggestList = ArrayList<String>()

                        // Example: radii 5, 10 and 20 with a start radius of 8 add "10" and "20"
                        // with the km unit. Then the entry built from radius_more_than with 20 is
                        // added.
                        for (it in radiusList) {
                            val radius = it.toDouble()
                            if (radius > bookingStartRadius) {
                                suggestList.add(MiscUtils.formatNumberWithDefault(radius, 0, 1) + context.getString(R.string.unit_km))
                            }
                        }

                        // The last entry always uses the largest configured radius. It is added
                        // even when no radius was larger than the current one.
                        val maxRadius = radiusList.maxOrNull()
                        suggestList.add(
                            context.getString(R.string.radius_more_than, maxRadius?.let { MiscUtils.formatNumberWithDefault(it.toDouble(), 0, 1) }) +
                                    context.getString(R.string.unit_km)
                        )

                        viewModel.showRadiusFilterSuggestion.set(false)
                        viewModel.showRadiusSuggestion.set(
                            suggestList.joinToString(" " + context.getString(2131953550) + " ")
                        )
                    }

                    // A destination suggestion appears whenever the filter has at least one
                    // booking end region.
                    val isBookingFilterAvailable = filterOptions.bookingEndRegions.isNotEmpty()
                    viewModel.showDestinationSuggestion.set(isBookingFilterAvailable)

                    // The dialog is filled only if the radius hint, the radius text or the
                    // destination suggestion is present. Otherwise the popup stays empty and is
                    // not shown.
                    val hasSuggestion = viewModel.showRadiusFilterSuggestion.get() ||
                            !viewModel.showRadiusSuggestion.get().isNullOrEmpty() ||
                            viewModel.showDestinationSuggestion.get()
                    if (hasSuggestion) {

                        binding.btnClose.setOnClickListener { drivingModePopup.dismiss() }

                        // Edit runs VanPickActions code 4; close only dismisses the popup.
                        binding.btnEdit.setOnClickListener { onEditClick.invoke() }

                        drivingModePopup.setContentView(layout)
                        shouldShowDialog = true
                    }
                }

                if (shouldShowDialog) {
                    drivingModePopup.show()
                }

                // Setting this stops the loop after the current minute's wait, so the reminder is
                // shown at most once until stage 8 clears the flag again.
                fragment.pendingRefresh = true
            }
            // The wait comes after each check, so the first check happens as soon as the loop
            // starts.
            delay(60000L)
        }
    }
}
