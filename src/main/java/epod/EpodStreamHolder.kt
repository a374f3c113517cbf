/*
 * Forwards upload progress callbacks into a shared flow through non-suspending tryEmit.
 */
package epod

import kotlinx.coroutines.flow.MutableSharedFlow
import app.util4.UploadProgress

class EpodStreamHolder(val stream: MutableSharedFlow<Int>): UploadProgress() {
    override fun onProgress(progress: Int) {
        stream.tryEmit(progress)
    }
}
