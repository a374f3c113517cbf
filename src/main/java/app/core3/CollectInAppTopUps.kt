/*
 * Passes each inAppMethods value to EventCollector type 0, which shows the top-up fragment.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun collectInAppTopUps(activity: BaseActivity): Unit {
    val flow = activity.topUpViewModel.inAppMethods
    flow.collect(EventCollector(activity, 0))
}
