package base

import android.widget.Toast
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body of the TOAST effect: shows the error as a toast. */
class LaunchedEffectJob(
    val activity: BaseActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity, R.string.toast_something_wrong, Toast.LENGTH_SHORT).show()
    }
}
