/*
 * Shows a date picker dialog for each DatePickerParam emitted on closeEvents.
 */
package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

suspend fun collectOrderEventsCoroutine(fragment: MyOrderFragment) {
    fragment.viewModel.closeEvents.collect(MyOrderEventCollector(fragment, 0))
}
