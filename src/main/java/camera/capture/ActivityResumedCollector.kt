/*
 * Each time the activity reaches the resumed state, runs a CameraCoroutine built for it, cast to a
 * scope-receiving suspend block; repeatOnLifecycle cancels that block when the activity leaves the
 * resumed state.
 */
package camera.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.imageupload.CameraActivity

suspend fun CameraActivity.collectActivityResumed() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
    @Suppress("UNCHECKED_CAST")
    (CameraCoroutine(this@collectActivityResumed, null) as suspend CoroutineScope.() -> Unit)(this)
}
