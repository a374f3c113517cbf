/*
 * Suspends while collecting the account view model's driver events, passing each to
 * AccountEventCollector with kind 3.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

internal suspend fun collectAccountActivity(activity: AccountActivity) {
    activity.viewModel.driverEvents.collect(AccountEventCollector(activity, 3))
}
