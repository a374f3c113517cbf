package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountTimerCoroutine(
    private val activity: AccountActivity
) {
    suspend fun run() {
        // Each state event is handed to FragmentStateCollector with mode 2.
        activity.getViewModel2().stateEvents.collect(
            FragmentStateCollector(activity, 2)
        )
    }
}
