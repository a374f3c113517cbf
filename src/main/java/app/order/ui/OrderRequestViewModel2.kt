package app.order.ui

import android.content.Context
import androidx.databinding.ObservableField
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.SpeedMapItem
import hk.zenrotec.gogodriver.data.order.TrafficJTI
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2

class OrderRequestViewModel2(
    context: Context,
    val orderRequestRepository2: OrderRequestRepository2,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    /**
     * Every text field starts as an empty string rather than null, so bound views show blank text
     * before the first update.
     */
    val statusText: ObservableField<String> = ObservableField("")
    val detailText: ObservableField<String> = ObservableField("")
    val errorText: ObservableField<String> = ObservableField("")
    val helperText: ObservableField<String> = ObservableField("")
    /**
     * The title is resolved once, at construction, and does not change afterwards.
     */
    val title: String = context.getString(R.string.order_request_title)
    val itemHelper = TrafficInfoMapper(this, 0)

    /** One special-news line of the traffic screen's first tab, blank-line separated like the speed map's. */
    fun toDetails(news: String): String = news + "\n\n"

    /** One speed-map line of the second tab ("road: speed<title>" and a blank line; TrafficInfoMapper's non-zero kind). */
    fun toErrors(item: SpeedMapItem): String = TrafficInfoMapper(this, 1).invoke(item) as String

    /** One start location of the third tab: its name, then one "- To X: N minutes" line per destination (DispatchFunction kind 0). */
    fun toHelper(indicator: TrafficJTI): String =
        (indicator.startLocation ?: "") + "\n" +
            (indicator.estimatedJTI?.joinToString(separator = "") { DispatchFunction(0).invoke(it) as String } ?: "")

}
