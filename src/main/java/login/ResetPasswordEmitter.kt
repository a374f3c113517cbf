package login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LoginViewModel.resetPasswordEmitter() {
    // Shares registrationChannel with registration; collectors tell them apart by LoginNavigation
    // value.
    registrationChannel.emit(LoginNavigation.RESET_PASSWORD)
}

/**
 * The "forgot password" click, as the coroutine the sign-in form launches
 * (`ResetPasswordEmitter(viewmodel, null)`): [resetPasswordEmitter].
 */
class ResetPasswordEmitter(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        viewModel.resetPasswordEmitter()
    }
}
