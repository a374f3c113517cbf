/*
 * Routes each errorEvents emission to the collector branch that opens the account screen.
 */
package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

suspend fun collectFilterEventsCoroutine(fragment: MyOrderFragment) {
    fragment.viewModel.errorEvents.collect(MyOrderEventCollector(fragment, 1))
}
