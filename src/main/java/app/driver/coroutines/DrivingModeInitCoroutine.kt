package app.driver.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Launched once from DrivingModeViewModel's init block: follows the subscription-upselling flag
 * for as long as the view model lives (its treatment becomes subscriptionAction).
 */
class DrivingModeInitCoroutine(private val viewModel: DrivingModeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubscriptionUpsellCollector(viewModel)()
    }
}
