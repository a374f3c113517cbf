/*
 * Logs the driver out in two stages, then always navigates. First it waits for the push token and
 * removes it from chat if chat was set up. Then it logs out through the repository and records the
 * logout reason. Failures in either stage are swallowed, so navigation runs regardless.
 */
package app.core3

import analytics.AnalyticsTracker
import analytics.OneTimeInitializer
import com.google.firebase.messaging.FirebaseMessaging
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogovanchat.ChatInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal suspend fun logoutCoroutine(activity: BaseActivity, chatLogout: Boolean, forcedLogout: Boolean): Unit {
    // Removing the push token from chat is best effort; logout goes on if it fails.
    try {
        // The token Task reports through a callback, so completing this deferred lets the
        // coroutine suspend until the result or error arrives.
        val continuation = CompletableDeferred<Any?>()

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val exception = task.exception
            if (exception == null) {
                continuation.complete(task.result)
            } else {
                continuation.completeExceptionally(exception)
            }
        }

        val token = continuation.await()

        // The token is removed from chat only when the chat connector has been initialized.
        if ((activity.chatConnector as OneTimeInitializer).initialized) {
            ChatInterface.deleteFCMToken(token as String)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the catch below does not swallow it.
        throw e
    } catch (e: Exception) {
    }

    try {
        val repository = activity.driverRepository2
        repository.logout()

        // Reason 2 marks a chat logout and reason 3 a forced one. If both flags are true, both
        // reasons are tracked.
        if (chatLogout) {
            (activity.dataAnalyticsConnector as AnalyticsTracker).trackNonFatalError(
                Pair("logout_reason", 2)
            )
        }

        if (forcedLogout) {
            (activity.dataAnalyticsConnector as AnalyticsTracker).trackNonFatalError(
                Pair("logout_reason", 3)
            )
        }
    } catch (e: Exception) {
    } finally {
        // Because this runs in finally, navigation happens even if logout throws or the coroutine
        // is cancelled.
        BaseActivity.navigateOnState(activity, chatLogout, forcedLogout)
    }
}
