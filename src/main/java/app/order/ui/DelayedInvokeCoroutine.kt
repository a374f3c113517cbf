package app.order.ui

import kotlinx.coroutines.delay

/**
 * Waits for the configured delay, then invokes [OrderViewModel2.arrivalListener].
 */
internal suspend fun OrderViewModel2.delayedInvokeCoroutine() {
    // delay suspends without blocking; if the scope is cancelled first, the listener is never
    // called.
    delay(messageText.delayMillis)
    arrivalListener.invoke()
}
