package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity

/** Coroutine body: collects the dialog events and shows the warning dialog. */
class ObserveDialogEventCoroutine(
    private val activity: AccountActivity,
) {
    suspend fun run() {
        // Every dialog event builds and shows a new dialog; repeats are not merged.
        activity.viewModel.dialogEvents.collect(AccountEventCollector(activity, 1))
    }
}
