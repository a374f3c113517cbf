/*
 * Launches a coroutine that reads the FCM token from a Play services task and registers it with
 * ChatInterface. Any exception is logged under the "FleetChat" tag. If no logger exists, the error
 * is dropped, unless Logger2.strictMode is on, in which case it throws IllegalStateException.
 */
package analytics

import com.google.android.gms.tasks.Task
import hk.zenrotec.gogovanchat.ChatInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.Logger2

internal fun CoroutineScope.registerFcmToken(task: Task<String>) = launch {
    try {
        // task.result throws if the task has failed or has not completed, so those cases go to the
        // catch block.
        val token: String = task.result
        ChatInterface.registerFCMToken(token)
    } catch (e: Exception) {
        val message = "Register FCM token failed $e"
        val logger = Logger2.instance
        if (logger == null) {
            // Only fails when logging is required but was never initialised
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log("FleetChat", message)
        }
    }
}
