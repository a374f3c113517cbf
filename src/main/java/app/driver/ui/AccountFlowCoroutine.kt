package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

class AccountFlowCoroutine(
    private val activity: AccountActivity,
    private val targetActivity: AccountActivity
) {
    suspend fun run() {
        // Each vehicle event (the remove-net row) goes to ActivityLauncher with mode 0. Region events use mode 1.
        activity.viewModel.vehicleEvents.collect(ActivityLauncher(targetActivity, activity, 0))
    }
}
