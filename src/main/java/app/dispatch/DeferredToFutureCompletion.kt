package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A one-argument function whose behaviour is selected by [kind]; [first] and [second]
 * carry the values each kind works on.
 *
 * Kind 21 is the completion handler of `Deferred.asListenableFuture` (app.driver.TaggedCallback
 * builds it). The other kinds R8 merged into this class were lambdas of Compose, paging,
 * kotlin-reflect and the chat SDK that nothing in the app builds; those libraries run their own.
 * With kind 21 alone left, the class is the completion handler `(Throwable?) -> Unit` that
 * `Deferred.invokeOnCompletion` takes.
 */
class DeferredToFutureCompletion(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Throwable?) -> Unit {

    /**
     * Every branch casts first, second and the argument without checking.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(o1: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            21 -> {
                val handle = o1
                val controller = first as CallbackToFutureAdapter.Completer<Any?>
                // A cancellation cancels the future; any other throwable fails it, and a null
                // throwable completes it with the deferred value.
                if (handle != null) {
                    if (handle is CancellationException) {
                        controller.setCancelled()
                    } else {
                        controller.setException(handle)
                    }
                } else {
                    val result = second as Deferred<*>
                    controller.set(result.getCompleted())
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
