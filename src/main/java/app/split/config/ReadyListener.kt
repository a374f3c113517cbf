package app.split.config

import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEventTask

/**
 * The task SplitInitializer registers on the Split client: kind 0 runs when the SDK is ready,
 * kind 1 when it did not get ready in time; each tells the listener given to initialize.
 */
class ReadyListener(private val kind: Int) : SplitEventTask() {
    override fun onPostExecution(client: SplitClient?) {
        when (kind) {
            0 -> SplitInitializer.listener?.onReady()
            else -> SplitInitializer.listener?.onReadyTimedOut()
        }
    }
}
