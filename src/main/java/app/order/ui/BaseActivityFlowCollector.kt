package app.order.ui

import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.order.OrderPriceFragment

/**
 * OrderPriceFragment's tie to its host: each signal on the activity's eventFlow dismisses the
 * activity's progress dialog and reloads the price (DispatchingCollector kind 17). Suspends for as
 * long as the flow is collected.
 */
suspend fun BaseActivityFlowCollector(activity: BaseActivity, fragment: OrderPriceFragment) {
    activity.eventFlow.collect(DispatchingCollector(17, activity, fragment))
}
