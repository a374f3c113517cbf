package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountLaunchCoroutine(
    private val activity: AccountActivity,
    private val targetActivity: AccountActivity
) {
    suspend fun run() {
        // Region events (the living-region row) use ActivityLauncher mode 1. Vehicle events use mode 0.
        activity.viewModel.regionEvents.collect(ActivityLauncher(targetActivity, activity, 1))
    }
}
