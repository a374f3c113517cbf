/*
 * Flow collectors that react to top-up events for a TopUpFragment. A refresh signal becomes an
 * alert dialog. A selected TopUp is routed by its method: OTHER shows a verification code,
 * CREDIT_CARD starts a credit card top-up, and any other method opens the packages screen.
 */
package app.topup

import app.dialog.AlertBuilder
import listener.NoOpAction as ClickListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.packages.TopUpPackagesFragment
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import kotlinx.coroutines.flow.FlowCollector

internal class TopUpEventHandler(private val fragment: TopUpFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A fragment that is not attached has no context, so the event is dropped and no dialog is
        // shown.
        fragment.context?.let {
            AlertBuilder(it.getString(R.string.alert_topup_title))
                .setDescription(it.getString(R.string.alert_topup_desc))
                .setPositiveButton(it.getString(R.string.Ok), ClickListener(19))
                .build()
                .showDialog(fragment.requireActivity().supportFragmentManager)
        }
    }
}

internal class TopUpEventHandler2(private val fragment: TopUpFragment) : FlowCollector<TopUp> {
    override suspend fun emit(value: TopUp) {
        // The safe casts and null checks make each branch do nothing when the host activity has
        // the wrong type or lacks the handler or view model.
        if (value.topUpMethod == TopUpMethod.OTHER) {
            (fragment.activity as? LandingActivity)?.deepLinkHandler?.showVerificationCode(value.topUpMethod)
        } else if (value.topUpMethod == TopUpMethod.CREDIT_CARD) {
            (fragment.activity as? BaseActivity)?.topUpViewModel?.let { viewModel ->
                viewModel.viewModelScope.launch {
                    // This runs in the view model's own scope, so the top-up outlives this
                    // collector and emit returns at once.
                    viewModel.topUpFromCreditCard()
                }
            }
        } else {
            (fragment.activity as? LandingActivity)?.deepLinkHandler?.let { handler ->
                // Opens the top-up packages screen and adds it to the back stack
                val packagesFragment = TopUpPackagesFragment()
                val fragmentManager = handler.activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.landingFrame, packagesFragment)
                // Back-stack entry with no name, so pressing back undoes this replace and restores
                // the previous content of landingFrame.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
