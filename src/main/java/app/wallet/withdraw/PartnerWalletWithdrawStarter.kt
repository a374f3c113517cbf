/*
 * Starts a withdrawal of the given amount, choosing the partner wallet path when the
 * PARTNER_WALLET flag is on and the GoGo coins path otherwise, with the chosen call running in a
 * new coroutine in the view model's scope.
 */
package app.wallet.withdraw

import featureflag.FeatureFlag
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PartnerWalletWithdrawStarter(private val controller: WithdrawCashCoinsViewModel,
                                            private val amount: BigDecimal,
                                            @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as the coroutine is launched, without waiting for the withdrawal to finish.
     */
    suspend fun run() {
        controller.apply {
            // A missing flag counts as off, so null falls through to withdrawGoCoins.
            if (featureFlagManager.getFlag(FeatureFlag.PARTNER_WALLET)?.isOn() == true) {
                viewModelScope.launch { controller.partnerWalletWithdraw(amount) }
            } else {
                viewModelScope.launch { controller.withdrawGoCoins(amount) }
            }
        }
    }

    /** The withdraw screen's binding launches this class in the view model's scope; [run] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { run() }
}
