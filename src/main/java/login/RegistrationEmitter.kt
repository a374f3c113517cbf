package login

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tracking runs only after every current collector has received the navigation.
 */
suspend fun LoginViewModel.registrationEmitter() {
    registrationChannel.emit(LoginNavigation.REGISTRATION)
    (dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.REGISTER_NOW)
}

/**
 * The "register now" click, as the coroutine the sign-in form launches
 * (`RegistrationEmitter(viewmodel, null)`): [registrationEmitter].
 */
class RegistrationEmitter(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        viewModel.registrationEmitter()
    }
}
