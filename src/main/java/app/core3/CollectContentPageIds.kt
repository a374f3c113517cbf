/*
 * Passes each settingsPaths value to EventCollector type 2, which opens a content page.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun collectContentPageIds(activity: BaseActivity): Unit {
    val flow = activity.topUpViewModel.settingsPaths
    flow.collect(EventCollector(activity, 2))
}
