package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The driving-mode subscription-enhancement sheet's click jobs that
// DialogDrivingModeSubscriptionEnhancementBinding launches in the view model's scope
// (`new X(viewModel, null)`), and the pick-order screen's collectors of what they send.

/** Close: the screen dismisses the sheet (VanPickResultHandler kind 13). */
class CloseClickTask(
    private val viewModel: DrivingModeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionEnhancementClosed.emit(Unit)
    }
}

/** Learn more: the screen dismisses the sheet and opens the regional form (VanPickResultHandler kind 12). */
class LearnMoreClickTask(
    private val viewModel: DrivingModeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionEnhancementLearnMore.emit(Unit)
    }
}

/** Collects both buttons' events in [scope] for as long as it runs (the screen's view scope). */
fun VanPickOrderFragment.collectSubscriptionEnhancementClicks(scope: CoroutineScope) {
    scope.launch { vanOrderViewModel.subscriptionEnhancementClosed.collect(VanPickResultHandler(this@collectSubscriptionEnhancementClicks, 13)) }
    scope.launch { vanOrderViewModel.subscriptionEnhancementLearnMore.collect(VanPickResultHandler(this@collectSubscriptionEnhancementClicks, 12)) }
}
