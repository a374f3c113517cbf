/*
 * Produces random request codes: nextInt(2147418112) gives 0..2147418111, and adding 65536 moves
 * the range to 65536..2147483647.
 */
package app.activityresult

import kotlin.jvm.internal.Lambda
import kotlin.random.Random

class RequestCodeProvider(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Int {
        return Random.Default.nextInt(2147418112) + 65536
    }

    companion object {
        @JvmField val instance: RequestCodeProvider = RequestCodeProvider(0)
    }
}
