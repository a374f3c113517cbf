/*
 * Emits a single Unit on the view model's subscriptionEvents flow.
 */
package app.driver.coroutines

internal class SubscriptionEventCollector(private val viewModel: DrivingModeViewModel) {
    suspend operator fun invoke() {
        viewModel.subscriptionEvents.emit(Unit)
    }
}
