/*
 * Wraps one of five fragment actions in a no-argument function, chosen by switchingId. It reloads
 * status after clearing the info dialog (0), refreshes (1), dispatches deep-link instruction 0
 * (2), or returns the fragment's order view-model store (3) or its LandingActivity (other ids).
 */
package app.tellatec

import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

class TellaTecFragmentAction(
    private val `fragment`: TellaTecFragment,
    private val switchingId: Int
) : Function0<Any> {
    public override operator fun invoke(): Any {
        when (switchingId) {
            0 -> {
                fragment.infoDialog = null
                fragment.viewModel.loadStatus()
            }
            1 -> {
                fragment.refresh()
            }
            2 -> {
                val acty = fragment.activity
                if (acty is LandingActivity) {
                    acty.deepLinkHandler?.dispatchInstruction(0)
                }
            }
            3 -> {
                return fragment.orderViewModelStore
            }
            else -> {
                // Unlike id 2, this casts without a check, so it throws when the activity is null
                // or of another type.
                return (fragment.activity as LandingActivity)
            }
        }
        // Ids 0 to 2 return Unit.
        return Unit
    }
}
