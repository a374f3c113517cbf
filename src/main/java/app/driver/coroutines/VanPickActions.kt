/*
 * Bundles the van pick screen's callbacks into one Function0, and kind chooses the action run on
 * invoke. Kind 1 returns the landing activity's driverOrdersViewModel, and kinds 2 and 3 both
 * return the fragment's viewModelFactory. Every other kind runs a side effect and returns Unit.
 * Kinds 0 and 6 launch their coroutine in viewModelScope, so it outlives the fragment's view until
 * the view model is cleared.
 */
package app.driver.coroutines

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VanPickActions(
    private val fragment: VanPickOrderFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = SkipAlertTodayCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                // Unchecked cast: throws when the activity is not a LandingActivity, unlike kind
                // 5, which skips silently.
                val landingActivity = fragment.activity as LandingActivity
                return landingActivity.driverOrdersViewModel
            }
            2 -> return fragment.viewModelFactory
            3 -> return fragment.viewModelFactory
            4 -> {
                fragment.openFilterScreen(true)
            }
            5 -> {
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.openUploadDocumentNavigation()
            }
            6 -> {
                val viewModel = fragment.viewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = SkipAlertTomorrowCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                // "Set regions" opens the driving-mode setup (showSetupEvent, VanPickResultHandler kind 7).
                fragment.vanOrderViewModel.showSetupEvent.tryEmit(Unit)
            }
            8 -> {
                fragment.vanOrderViewModel.onDrivingModeConfirmed()
            }
            else -> {
                // Kind 9 and above turn the driving-mode switch back off.
                fragment.vanOrderViewModel.isDrivingModeDisplayed.set(false)
            }
        }
        // Reached by kind 0 and kinds 4 and above; kinds 1 to 3 return earlier.
        return Unit
    }
}
