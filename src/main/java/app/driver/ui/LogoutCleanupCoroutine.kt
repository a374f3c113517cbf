package app.driver.ui

import driver.pusher.PusherConnector2

/** LogoutCoroutine's cleanup, run beside the logout: the signed-out driver leaves the realtime channel. */
class LogoutCleanupCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        (viewModel.pusher as PusherConnector2).disconnect()
    }
}
