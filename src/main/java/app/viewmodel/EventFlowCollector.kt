/*
 * Loops forever, receiving each item from the view model's navigationChannel and calling handle on
 * it with secondActivity; only a thrown exception ends it.
 */
package app.viewmodel

import hk.zenrotec.gogodriver.login.password.PasswordResetActivity

class EventFlowCollector(
    private val activity: PasswordResetActivity,
    private val secondActivity: PasswordResetActivity
) {

    suspend operator fun invoke() {
        while (true) {
            activity.viewModel.navigationChannel.receive().handle(secondActivity)
        }
    }
}
