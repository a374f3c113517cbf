/*
 * Feeds the top-up view model's extra events into an EventCollector bound to the activity.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

class LaunchCollectJob(
    private val activity: BaseActivity
) {

    suspend operator fun invoke() {
        val viewModel = activity.topUpViewModel
        val events = viewModel.extraEvents
        events.collect(EventCollector(activity, 3))
    }
}
