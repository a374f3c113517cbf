package app.order.ui

import android.content.Context
import androidx.databinding.ObservableField
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.R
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

}
