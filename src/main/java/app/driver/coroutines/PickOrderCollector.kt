/*
 * Handles values from the pick order screen's flows, and the constructor's mode fixes how each
 * value is read: as a Driver that sets the toolbar title and selects the first segment, as a
 * trigger for the driving mode or traffic info tutorials, as an OrderRequest that sets unread
 * badge flags, or as an OrderPickedMessage that stops the pick trace and sends an analytics event.
 * Any other mode passes the event on to the landing activity. The tutorial mode can start a
 * second, mode 1 collector on the driving mode tutorial event flow and stays suspended while that
 * collection runs.
 */
package app.driver.coroutines

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import app.binding.OrderPickedMessage
import app.binding2.DateHelpers
import app.landing.LandingClickListener
import app.util4.findRequiredViewById
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import performance.monitor.AppPerformanceMonitor
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl

/**
 * Handles values collected for the pick order screen; [mode] selects which handler runs.
 */
class PickOrderCollector(
    private val fragment: VanPickOrderFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to the type its mode expects, so a value of another type, or
     * null where a cast is not nullable, throws instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val driver = value as Driver

                // A courier who is not a driver gets the click and go title; anyone flagged as a
                // driver gets the van title even if also a courier; anyone else gets an empty
                // title.
                if (!driver.isDriver && driver.isCourier) {
                    (fragment.activity as AppCompatActivity).supportActionBar?.title = fragment.context?.getString(R.string.title_click_and_go)
                } else if (driver.isDriver) {
                    (fragment.activity as AppCompatActivity).supportActionBar?.title = fragment.context?.getString(R.string.title_van)
                } else {
                    (fragment.activity as AppCompatActivity).supportActionBar?.title = ""
                }

                // Runs before the view lookup so the segmented control is set up before a segment
                // may be selected; the lookup names the control that setupSegmentedControl sets up.
                fragment.setupSegmentedControl()

                // With no activity the control is null and the segment selection below is skipped.
                val segmentedControl = fragment.activity?.let { activity ->
                    findRequiredViewById(R.id.segmented_control, activity) as SegmentedControl?
                }

                // The first segment is selected only when picking and van are both enabled and the
                // control was found.
                if (fragment.pickOrderContainerViewModel.isPickEnabled.get() &&
                    fragment.pickOrderContainerViewModel.isVanEnabled.get() &&
                    segmentedControl != null
                ) {
                    segmentedControl.setSelectedSegment(0)
                }

                return
            }
            1 -> {
                // Mode 1 ignores the value; each emission only rechecks whether driving mode is
                // available.
                if (fragment.vanOrderViewModel.drivingModeAvailable.get()) {
                    VanPickOrderFragment.showDrivingModeTutorial(fragment)
                }
                return
            }
            2 -> {
                // May stay suspended for a long time, because the tutorial path can collect
                // another flow until it ends.
                showTutorialIfNeeded()
                return
            }
            3 -> {
                val order = value as OrderRequest

                // Only orders that pass the current filter, checked with the current location and
                // country code, change the badges; other orders leave every flag as it was.
                if (fragment.driverRepository2.filterOptionFlow.value.matchesOrder(
                        order,
                        fragment.viewModel.currentLocation,
                        fragment.viewModel.getCountryCode()
                    )) {
                    // When visibility is null, every branch below sets its flag to true.
                    val visibility = VanPickOrderFragment.computeLandingVisibility(fragment)

                    // For example, an immediate order while clearImmediate is true clears the
                    // immediate badge, a booking picked up today sets the today flag, a later
                    // booking sets the booking flag, and any other immediacy type changes nothing.
                    when (order.immediacyType) {
                        ImmediacyType.IMMEDIATE -> {
                            if (visibility != null && visibility.clearImmediate) {
                                fragment.viewModel.hasUnreadImmediateOrders.set(false)
                            } else {
                                fragment.viewModel.hasUnreadImmediateOrders.set(true)
                            }
                        }
                        ImmediacyType.BOOKING -> {
                            if (DateHelpers.isToday(order.pickupTime)) {
                                if (visibility != null && visibility.clearToday) {
                                    fragment.viewModel.hasUnreadTodaysBookingOrders.set(false)
                                } else {
                                    fragment.viewModel.hasUnreadTodaysBookingOrders.set(true)
                                }
                            } else if (visibility != null && visibility.clearBooking) {
                                fragment.viewModel.hasUnreadBookingOrders.set(false)
                            } else {
                                fragment.viewModel.hasUnreadBookingOrders.set(true)
                            }
                        }
                        else -> {}
                    }

                }

                return
            }
            4 -> {
                val message = value as OrderPickedMessage

                (fragment.firebasePerformanceTraceConnector as AppPerformanceMonitor)
                    .stopTrace("pick_order")

                // The order details deep link opens only for a successful pick of an OrderRequest,
                // and it is passed an empty bundle, so it gets no extras.
                if (message.success && message.order is OrderRequest) {
                    (fragment.activity as? LandingActivity)?.deepLinkHandler?.let { dl ->
                        val extras = Bundle.EMPTY
                        dl.openOrderDetails(extras)
                    }
                }

                // The order counts as pending while a load is pending or the container is
                // refreshing.
                val pending = fragment.viewModel.isLoadPending || fragment.pickOrderContainerViewModel.refreshing.get()
                // Null when no region is selected.
                val regionName = fragment.viewModel.selectedRegions.get()?.firstOrNull()?.getSnakeCaseName()

                val analytics = fragment.dataAnalyticsConnector as OrderAnalyticsTracker
                val payload = message.order
                val selectedRegions = fragment.viewModel.selectedRegions.get()
                val success = message.success
                val reason = message.errorMessage
                val pos = message.positionOnList
                val total = message.wholeListLength
                val reactionTime = message.pickReactionTime
                val filterOption = fragment.driverRepository2.filterOptionFlow.value
                // Maps the selected sort index to its analytics name
                val method = fragment.viewModel.selectedSortIndex.let { attempts ->
                    when (attempts) {
                        // For example, index 1, or any index other than 0 and 2, is reported as
                        // nearest_to_my_location.
                        0 -> "latest_order"
                        2 -> "highest_price"
                        else -> "nearest_to_my_location"
                    }
                }

                // This detector supplies the context and the accessibility service data read
                // below.
                val deviceInfo = (analytics as AnalyticsTracker).autoDetector
                // Super properties are registered before the event is built and sent.
                analytics.registerSuperProperties()
                val json = JSONObject()
                // The order details are written first; the later put calls replace any key of the
                // same name, as JSONObject.put does.
                with(analytics as AnalyticsTracker) { json.putOrderDetails(payload, pending, regionName, filterOption, selectedRegions) }
                json.put("result", if (success) "success" else "fail")
                // With org.json, putting a null reason removes the key, so a pick with no error
                // message sends no reason field.
                json.put("reason", reason)
                json.put("position_on_order_list", pos)
                json.put("whole_order_list_length", total)
                // Always sent as an empty string.
                json.put("navigation_tab_opened", "")
                // The reaction time field is left out when no time was measured.
                if (reactionTime != null) {
                    json.put("pick_reaction_time", reactionTime)
                }
                if (payload is OrderRequest) {
                    // Traffic conditions are added only when the payload is an OrderRequest.
                    json.put("traffic_conditions", AnalyticsTracker.saturationText(payload.trafficCondition))
                }
                json.put(
                    "developer_mode",
                    Settings.Secure.getInt(deviceInfo.context.contentResolver, "development_settings_enabled", 0) != 0
                )
                // Sent as the string "true" or "false", while developer_mode above is a JSON
                // boolean.
                json.put("accessibility_services_enabled", deviceInfo.isAccessibilityEnabled().toString())
                json.put("installed_accessibility_services", with(AnalyticsTracker) { deviceInfo.getInstalledServiceIds().toJsonArray() })
                json.put("running_accessibility_services", with(AnalyticsTracker) { deviceInfo.getEnabledServiceIds().toJsonArray() })
                json.put("order_sort_method", method)
                // The event is sent only after every field has been added.
                analytics.dataAnalytics.trackEvent("order_picked", json)
                return
            }
            else -> {
                (fragment.requireActivity() as? LandingActivity)?.handleOrderListEvent()
                return
            }
        }
    }

    /**
     * Shows the traffic info arrow tutorial when promotions are enabled, the driver is not a
     * normal member, the done flag is not set and no tutorial is already visible, and then waits
     * on the driving mode tutorial events; in every other case it falls through to the driving
     * mode check at the end.
     */
    private suspend fun showTutorialIfNeeded() {
        val driver = CurrentDriver.driver

        if (fragment.appConfig.isPromoEnabled()) {
            val memberType = driver?.memberType
            // A missing driver or member type counts as not normal, so that driver can see the
            // tutorial; a normal member who is a supreme partner also counts as not normal.
            val isNormalMember = memberType != null && memberType.isNormal &&
                driver?.membershipTier?.isSupremePartner != true
            if (!isNormalMember) {
                // Mode 0 is the private preferences mode; this method only reads the done flag and
                // never writes it.
                val sharedPrefs = fragment.activity?.getSharedPreferences("tutorial", 0)
                val done = sharedPrefs?.getBoolean("tutorial_traffic_alert_arrow_done", false)
                // A null result, from a missing activity, counts as not done.
                if (done != true) {
                    val landingActivity = fragment.activity as? LandingActivity
                    // The arrow is shown only when neither it nor the driving mode tutorial is
                    // already visible, so the two never overlap.
                    if (landingActivity != null &&
                        landingActivity.binding.ivTrafficInfoArrowTutorial.visibility != View.VISIBLE &&
                        landingActivity.binding.ivDrivingModeTutorial.visibility != View.VISIBLE
                    ) {
                        val arrowView = landingActivity.binding.ivTrafficInfoArrowTutorial
                        val captionView: View = landingActivity.binding.tvTrafficInfoArrowTutorial

                        arrowView.visibility = View.VISIBLE
                        captionView.visibility = View.VISIBLE

                        // The arrow and the caption get listeners with different modes.
                        arrowView.setOnClickListener(LandingClickListener(landingActivity, 0))
                        captionView.setOnClickListener(LandingClickListener(landingActivity, 1))

                        // Keeps collecting; each event may show the driving mode tutorial
                        val landing = fragment.activity as? LandingActivity
                        // This collection suspends until the event flow ends, and each event may
                        // show the driving mode tutorial.
                        landing?.drivingModeViewModel?.drivingModeTutorialEvent?.collect(PickOrderCollector(fragment, 1))
                        // Returning here skips the driving mode check below, because the mode 1
                        // collector does that check for each event instead.
                        return
                    }
                }
            }
        }

        // Reached when promotions are off, the driver is a normal member, the tutorial is done, or
        // the arrow could not be shown.
        if (fragment.vanOrderViewModel.drivingModeAvailable.get()) {
            VanPickOrderFragment.showDrivingModeTutorial(fragment)
        }
    }
}
