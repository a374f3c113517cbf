package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun lifecycleLoginCollector(activity: LoginActivity, otherActivity: LoginActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED, LoginLaunchCoroutine(activity, otherActivity))
}
