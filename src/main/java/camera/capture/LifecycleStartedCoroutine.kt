package camera.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment

/**
 * Runs the upload coroutine body each time the fragment reaches STARTED; the body is cancelled
 * when the fragment stops and restarted on the next start.
 */
suspend fun observeImageUpload(fragment: BaseImageUploadFragment) {
    return fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        @Suppress("UNCHECKED_CAST")
        (ImageUploadCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
