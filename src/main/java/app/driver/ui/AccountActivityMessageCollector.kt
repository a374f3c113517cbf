/*
 * Collects the view model's document events into an ActivityLauncher; note that infixActivity goes
 * first and activity second, with kind 2.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

internal suspend fun collectAccountActivityMessages(
    activity: AccountActivity,
    infixActivity: AccountActivity,
) {
    activity.viewModel.documentEvents.collect(ActivityLauncher(infixActivity, activity, 2))
}
