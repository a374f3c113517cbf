package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.login.LoginActivity
import kotlinx.coroutines.launch

suspend fun lifecycleLoginCollector(activity: LoginActivity, otherActivity: LoginActivity) {
    // While resumed, the screen collects its view model's streams, each in its own coroutine.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { activity.observeLocaleChanges(activity) }
        launch { activity.observeProgressEvents() }
        launch { activity.observeLoginEvents(activity) }
        launch { loginEventCollector(activity) }
        launch { initStateCollector(activity, otherActivity) }
    }
}
