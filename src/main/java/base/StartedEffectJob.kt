package base

import hk.zenrotec.gogodriver.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body of the ALERT effect: shows the error dialog once the activity is started. */
class StartedEffectJob(
    val activity: BaseActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showErrorDialog()
    }
}
