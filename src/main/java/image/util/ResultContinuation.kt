/*
 * Continuation frame for a suspend call into LifecycleAwait.await. On resume it stores the result
 * and sets the top bit of state, then re-enters await with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.util

import androidx.lifecycle.u_2
import app.binding2.LifecycleAwait
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.J_2

class ResultContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var reference: J_2? = null

    var owner: u_2? = null

    var state = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        return LifecycleAwait.await(null, this)
    }
}
