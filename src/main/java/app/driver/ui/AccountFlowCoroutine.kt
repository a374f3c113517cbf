package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountFlowCoroutine(
    private val activity: AccountActivity,
    private val targetActivity: AccountActivity
) {
    suspend fun run() {
        // Each navigation event goes to ActivityLauncher with mode 0. Launch events use mode 1.
        activity.getViewModel2().navigationEvents.collect(ActivityLauncher(targetActivity, activity, 0))
    }
}
