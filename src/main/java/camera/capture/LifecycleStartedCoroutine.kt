package camera.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment

suspend fun observeImageUpload(fragment: BaseImageUploadFragment) {
    // Restarted on each STARTED, cancelled on STOPPED; events emitted while stopped are lost.
    return fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ImageUploadCoroutine(fragment)
    }
}
