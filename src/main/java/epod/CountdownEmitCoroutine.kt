/*
 * Suspending extension that pushes a countdown value into the holder's stream.
 */
package epod

suspend fun EpodStreamHolder.emitCountDown(
    countDown: Int
) {
    stream.emit(countDown)
}
