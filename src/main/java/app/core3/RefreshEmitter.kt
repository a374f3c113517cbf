/*
 * Emits one Unit event into the activity's eventFlow.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun refreshEmitter(activity: BaseActivity): Unit {
    activity.eventFlow.emit(Unit)
}
