package app.driver.coroutines

import analytics.AnalyticsTracker
import app.tellatec.TellaTecHelper
import app.util4.MiscUtils

import org.json.JSONObject

private suspend fun snoozeRosterAlertAndShowBanner(viewModel: OrderListViewModel) {
    val tellaTecHelper = viewModel.tellaTecRosterUseCase
    val calendar = MiscUtils.nextOccurrence(TellaTecHelper.fridayCutoffToday)
    // The snooze time is saved before the alerts are dismissed and the banner is signalled.
    tellaTecHelper.sharedPreferencesUtils.suppressUntil("oa_roster_do_not_show_alert_on_pick_order_until_time", calendar)
    viewModel.updateAlerts()
    viewModel.messageFlow.emit(Unit)
    // Throws ClassCastException for any other connector type. registerSuperProperties runs before the
    // tracker is used.
    val dataAnalyticsConnector = viewModel.dataAnalyticsConnector as AnalyticsTracker
    dataAnalyticsConnector.registerSuperProperties()
    dataAnalyticsConnector.dataAnalytics.trackEvent("oa_roster_banner", JSONObject())
}

/** The roster alert's snooze tap, as ItemApplyOaRosterAlertBindingImpl launches it: `SnoozeRosterAlertAndShowBanner(viewModel, null)` runs [snoozeRosterAlertAndShowBanner]. */
class SnoozeRosterAlertAndShowBanner(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = snoozeRosterAlertAndShowBanner(viewModel)
}
