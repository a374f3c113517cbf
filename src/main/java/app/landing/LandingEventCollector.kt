/*
 * Routes values from several landing-screen flows to activity actions, choosing the handler by the
 * fixed index given at construction rather than by the value's type. emit casts each value to the
 * type its index expects, so a collector built with a given index must only be attached to a flow
 * of that type, or the cast throws ClassCastException. Handlers read the current driver, feature
 * flags and app preferences, and most end in the activity's deep-link handler or dashboard view
 * model. Any index above 11 is treated as an order item that needs a location-permission check.
 */
package app.landing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.callbacks.LandingPermissionCallback
import featureflag.FeatureFlag
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.oaroster.DispatchingFunction
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import hk.zenrotec.gogodriver.landing.order.pusher.OrderParticipationUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

class LandingEventCollector(
    private val activity: LandingActivity,
    private val index: Int
) : FlowCollector<Any?> {

    /**
     * Handles index 10: it logs the assignment to analytics when the flag is on, then opens the
     * order request only for a PICKED update meant for the logged-in driver.
     */
    suspend fun handleAutoPickedUpdate(update: OrderAutoPickedUpdate) {
        val flag = activity.featureFlagManager.getFlag(FeatureFlag.ORDER_ASSIGNMENT_LOG)
        // A missing flag counts as off, since null == true is false.
        if (flag?.isOn() == true) {
            // Logs the pusher-delivered order assignment to analytics
            val connector = activity.dataAnalyticsConnector as AnalyticsTracker
            connector.registerSuperProperties()
            val json = JSONObject()
            json.put("order_request_id", update.id.toString())
            connector.dataAnalytics.trackEvent("oa_pusher", json)
        }

        // Uses the same driver and status check as processPickedUp, but opens the order request
        // instead of refetching details; a null driver skips it.
        val driver = CurrentDriver.getDriver()
        if (driver != null && update.driverId == driver.id && update.status == OrderStatus.PICKED) {
            activity.launchOrderRequest(update.uuid, true)
        }
    }
    override suspend fun emit(value: Any?) {
        // Each index fixes the expected value type; for example index 7 expects a List and index 9
        // a Boolean. Index 8 ignores the Boolean's value and only rebuilds the options menu, and
        // every index not listed falls to the order item branch.
        when (index) {
            0 -> (value as Unit).syncUnifiedPricing()
            1 -> {
                value as Unit
                activity.deepLinkHandler.showDeliveryPickOrder(activity.intent)
            }
            2 -> (value as OrderAutoPickedUpdate).processPickedUp()
            3 -> (value as OrderParticipationUpdate).runEventJob()
            4 -> (value as OrderMatchingFailed).runEventJob()
            5 -> (value as DetailedOrder).onOrderReceived()
            6 -> (value as EpodSubmission).showOrHide()
            7 -> (value as List<*>).setOverlayBadge()
            8 -> {
                value as Boolean
                activity.invalidateOptionsMenu()
            }
            9 -> (value as Boolean).dispatch()
            10 -> handleAutoPickedUpdate(value as OrderAutoPickedUpdate)
            11 -> (value as DetailedOrder).onOrderAssigned()

            else -> (value as OrderItemViewModel).permissionCallback()
        }
    }
    /**
     * Copies the unified price breakdown flag into the application only when the flag exists,
     * keeping the previous value otherwise, then processes the launch intent; the receiver is not
     * read.
     */
    suspend fun Any.syncUnifiedPricing() {
        val flag = activity.featureFlagManager.getFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)
        flag?.isOn()?.let { ZenroTecDriverApplication.instance.unifiedPriceBreakdown = it }
        activity.deepLinkHandler.processIntentAsync(activity.intent)
    }

    /**
     * Refetches order details when an auto-picked update targets the current driver with status
     * PICKED; updates for other drivers or statuses are dropped.
     */
    private suspend fun OrderAutoPickedUpdate.processPickedUp() {
        val driver = CurrentDriver.getDriver()
        if (driver != null && driverId == driver.id && status == OrderStatus.PICKED) {
            activity.dashboardViewModel.fetchOrderDetails(uuid)
        }
    }

    private suspend fun OrderParticipationUpdate.runEventJob() {
        // An empty order request id leaves the matching mode unchanged.
        if (orderRequestId.isNotEmpty()) {
            activity.dashboardViewModel.updateMatchingMode()
        }
    }

    private suspend fun OrderMatchingFailed.runEventJob() {
        activity.dashboardViewModel.updateLoseMode(this)
    }

    private suspend fun DetailedOrder.onOrderReceived() {
        val bundle = Bundle()
        bundle.putBoolean("order_accepted_by_driving_mode", true)
        activity.deepLinkHandler.openOrderDetails(bundle)
    }

    /**
     * The EPOD fragment is always shown; my orders opens only when this activity is the task root
     * and transport is exactly false, so a null transport does not open it.
     */
    private suspend fun EpodSubmission.showOrHide() {
        activity.showEpodSubmissionFragment()
        if (activity.isTaskRoot && transport == false) {
            activity.deepLinkHandler.showMyOrders(5)
        }
    }

    /**
     * The logistics tab badge is visible exactly when the emitted list has entries.
     */
    private suspend fun List<*>.setOverlayBadge() {
        activity.setBadgeVisible(R.id.tabLogistics, this.isNotEmpty())
    }


    /**
     * Acts only when the Boolean differs from the stored assignment mode, so repeating the same
     * value writes nothing. Example: stored false and emitted true stores true, stores the
     * interval, then activates the deep-link handler once.
     */
    private suspend fun Boolean.dispatch() {
        val appPreferences = activity.getAppPreferences()
        val deepLinkHandler = activity.deepLinkHandler

        if (this != appPreferences.getBoolean("is_order_assignment_mode", false)) {
            activity.getAppPreferences().edit()
                .putBoolean("is_order_assignment_mode", this)
                .apply()
            // Falls back to 15 when the interval flow has no value yet.
            val currentInterval = activity.assignmentViewModel.intervalFlow.value ?: 15
            activity.getAppPreferences().edit()
                .putInt("order_assignment_interval", currentInterval)
                .apply()
            if (this) {
                // The active check stops the tutorials from being hidden and the intent from
                // being processed twice while the handler is already active.
                if (!deepLinkHandler.active) {
                    activity.dismissTrafficInfoTutorial()
                    activity.dismissDrivingModeTutorial()
                    deepLinkHandler.active = true
                    deepLinkHandler.processIntentAsync(activity.intent)
                }
            }
        }
    }

    /**
     * Resets the order timer and clears awaitingOrder before opening details, and tags the source
     * as pusher or fcm from the activity's orderFromPusher flag.
     */
    private suspend fun DetailedOrder.onOrderAssigned() {
        activity.assignmentViewModel.orderTimer.reset()
        activity.awaitingOrder = false
        val fromPusher = activity.orderFromPusher
        val bundle = Bundle()
        bundle.putBoolean("order_accepted_by_driving_mode", false)
        bundle.putString("order_received_source", if (fromPusher) "pusher" else "fcm")
        activity.deepLinkHandler.openOrderDetails(bundle)
    }

    /**
     * Wraps this order item in a dispatching function and a permission callback, then runs the
     * location enhancement check in the activity's lifecycle scope, so emit returns without
     * waiting and the check is cancelled with the activity.
     */
    private suspend fun OrderItemViewModel.permissionCallback() {
        val dispatching = DispatchingFunction(28, activity, this)
        val callback = LandingPermissionCallback(1, activity, dispatching, true)
        activity.lifecycleScope.launch {
            LocationEnhancementCheckJob({ callback(it) }, activity).processResult()
        }
    }

}
