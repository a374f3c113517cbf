/*
 * Passes each webPaths value to EventCollector type 1, which hands any non-null path to the
 * activity's result launcher.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun collectWebTopUpPaths(activity: BaseActivity): Unit {
    val flow = activity.topUpViewModel.webPaths
    flow.collect(EventCollector(activity, 1))
}
