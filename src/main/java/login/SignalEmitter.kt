package login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LoginViewModel.signalEmitter() {
    // Unbuffered: emit waits for current collectors; with none, the signal is lost.
    signalChannel.emit(Unit)
}

/**
 * The sign-in form's signal click, as the coroutine the form launches
 * (`SignalEmitter(viewmodel, null)`): [signalEmitter].
 */
class SignalEmitter(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        viewModel.signalEmitter()
    }
}
