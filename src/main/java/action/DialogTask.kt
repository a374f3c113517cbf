package action

import android.app.Activity
import hk.zenrotec.gogodriver.BaseActivity

/**
 * What a confirmation dialog of [owner] does about [activity]: confirming finishes the activity,
 * cancelling leaves it open.
 */
class DialogTask(val kind: Int, val activity: Activity, val owner: BaseActivity) {
    fun confirm() {
        activity.finish()
    }

    fun cancel() {
    }
}
