/*
 * Attaches a DeferredToFutureCompletion of kind 21 to a CompletableDeferred and checks that the
 * future built around it ends the same way as the deferred. It covers three endings: a value, an
 * exception, and cancellation.
 */
package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Kind 21 is Deferred.asListenableFuture's completion handler: the future follows the deferred.
 */
class DeferredToFutureCompletionTest {

    /**
     * getFuture runs the block at once and registers the handler on the deferred. The string the
     * block returns is used only as the future's debug label.
     */
    private fun futureOf(deferred: CompletableDeferred<String>) =
        CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Any?> ->
            deferred.invokeOnCompletion(DeferredToFutureCompletion(21, completer, deferred))
            "Deferred.asListenableFuture"
        }

    @Test
    fun completedDeferredCompletesTheFutureWithItsValue() {
        val deferred = CompletableDeferred<String>()
        val future = futureOf(deferred)
        // The deferred completes only after the handler is registered, so the value reaches the
        // future through the handler.
        deferred.complete("done")
        assertEquals("done", future.get())
    }

    @Test
    fun failedDeferredFailsTheFuture() {
        val deferred = CompletableDeferred<String>()
        val future = futureOf(deferred)
        val error = IllegalStateException("boom")
        deferred.completeExceptionally(error)
        try {
            future.get()
            fail("the future should have failed")
        } catch (e: ExecutionException) {
            // The future's failure wraps the exact exception object that the deferred was
            // completed with.
            assertSame(error, e.cause)
        }
    }

    @Test
    fun cancelledDeferredCancelsTheFuture() {
        val deferred = CompletableDeferred<String>()
        val future = futureOf(deferred)
        // cancel() passes no cause, and the future is expected to report cancellation rather than
        // a failure.
        deferred.cancel()
        assertTrue(future.isCancelled)
    }
}
