package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountLaunchCoroutine(
    private val activity: AccountActivity,
    private val targetActivity: AccountActivity
) {
    suspend fun run() {
        // Launch events use ActivityLauncher mode 1. Navigation events use mode 0.
        activity.getViewModel2().launchEvents.collect(ActivityLauncher(targetActivity, activity, 1))
    }
}
