package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

/** Coroutine body: collects the finish events and closes the activity. */
class ObserveFinishEventCoroutine(
    private val activity: AccountActivity,
) {
    suspend fun run() {
        // collect suspends until the flow completes or this coroutine is cancelled.
        activity.viewModel.finishEvents.collect(AccountEventCollector(activity, 0))
    }
}
