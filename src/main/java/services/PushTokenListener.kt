package services

import analytics.OneTimeInitializer
import analytics.registerFcmToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener of the FCM token request that the chat start makes once the driver is ONLINE
 * (DispatchingCollector's last branch): hands the token to the chat server on the chat manager's
 * scope. [kind] 0 is the only kind built.
 */
class PushTokenListener(private val chatManager: OneTimeInitializer, private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed task is logged by registerFcmToken, which reads its result.
        chatManager.scope.registerFcmToken(task)
    }
}
