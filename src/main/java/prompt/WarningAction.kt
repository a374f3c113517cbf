package prompt

import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication

/**
 * "Got it" on the location-sharing warning: when the warning was shown to resume tracking, the
 * location service of the application is started.
 */
class WarningAction(val shouldResume: Boolean, val activity: BaseActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (shouldResume) {
            (activity.application as ZenroTecDriverApplication).startLocationService()
        }
    }
}
