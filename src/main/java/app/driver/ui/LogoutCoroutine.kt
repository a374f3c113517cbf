/*
 * Logs the driver out in two guarded stages: first it removes this device's push token from the
 * chat service, then it runs the repository logout, a feature-flag task and the chat client's
 * logout. A failure in the first stage is only recorded, so logout still goes ahead. dateSubject
 * gets true on success or false on failure, and dirty is cleared either way.
 */
package app.driver.ui

import analytics.ChatInterfaceConnector
import analytics.IntercomConnector
import app.common.SuspendTask
import com.google.firebase.messaging.FirebaseMessaging
import hk.zenrotec.gogovanchat.ChatInterface
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

// The settings screen's click, as FragmentSettingBindingImpl launches it: `LogoutCoroutine(viewModel, null)`.
class LogoutCoroutine(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val tokenResult = CompletableDeferred<String?>()
            // The callback completes the deferred with null when the token task fails, so await
            // returns null rather than throwing.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                tokenResult.complete(if (task.isSuccessful) task.result else null)
            }
            val token = tokenResult.await()
            if (token != null && (viewModel.chatInterfaceConnector as ChatInterfaceConnector).initialized) {
                ChatInterface.deleteFCMToken(token)
            }
        } catch (e: Exception) {
            viewModel.crashReporter.recordException(e)
        }

        // Cleanup runs as its own coroutine in the view model's scope, alongside the logout steps
        // below.
        viewModel.scope.launch {
            LogoutCleanupCoroutine(viewModel).run()
        }

        try {
            viewModel.driverRepository.logout()
            SuspendTask(viewModel.featureFlagManager, 15).execute()
            viewModel.intercomConnector as IntercomConnector
            Intercom.client().logout()
            viewModel.dateSubject.onNext(true)
        } catch (e: Exception) {
            viewModel.dateSubject.onNext(false)
            viewModel.exceptionHandler.handleException(e)
        } finally {
            viewModel.dirty = false
        }
    }
}
