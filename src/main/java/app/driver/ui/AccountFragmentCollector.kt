/*
 * Suspends while collecting the fragment view model's membership events, passing each to
 * ActionCollector with the fragment and kind 8.
 */
package app.driver.ui

import app.collect.ActionCollector
import hk.zenrotec.gogodriver.account.AccountFragment

internal suspend fun collectAccountFragment(fragment: AccountFragment) {
    fragment.viewModel.membershipEvents.collect(ActionCollector(fragment, 8))
}
