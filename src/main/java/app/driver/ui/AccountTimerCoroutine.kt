package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountTimerCoroutine(
    private val activity: AccountActivity
) {
    suspend fun run() {
        // Each state event is handed to AccountEventCollector with kind 2 (the regional form).
        activity.viewModel.stateEvents.collect(
            AccountEventCollector(activity, 2)
        )
    }
}
