/*
 * Suspends the calling coroutine until awaitReady on the given state holder returns.
 */
package app.driver.ui

import kotlinx.coroutines.CoroutineScope

class AwaitStateHolderReady(val stateHolder: DriverProfileViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.awaitReady()
    }
}
