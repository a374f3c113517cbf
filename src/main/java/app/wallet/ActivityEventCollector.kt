/*
 * Collects the host activity's event stream only when the host is a BaseActivity; the fragment
 * otherwise returns at once.
 */
package app.wallet

import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * Activity event
 * This will event will handle event from BaseActivity
 */
internal suspend fun PartnerWalletFragment.activityEventCollector() {
    val activity = requireActivity()
    if (activity is BaseActivity) {
        activity.eventFlow.collect {
            // Both listed events map to Unit, so collecting only keeps this coroutine suspended.
            when (it) {
                is BaseActivity.Event.OnBookingCancelled,
                is BaseActivity.Event.OnOrderAccepted -> Unit
            }
        }
    }
}
