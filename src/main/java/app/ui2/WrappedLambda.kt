/*
 * Wraps a no-argument block and adapts its result by blockId. Some ids return the result, some
 * discard it for Unit or true, and one returns value.h() when the result is a Ki.j_2. Any other id
 * passes the number to Rh.p_2.b.
 */
package app.ui2

import kotlin.Unit

class WrappedLambda(
    val blockId: Int,
    val block: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (blockId) {
            0 -> {
                return block()
            }
            1 -> {
                return block()
            }
            2 -> {
                block()
                return Unit
            }
            3 -> {
                block()
                return Unit
            }
            4 -> {
                block()
                return Unit
            }
            5 -> {
                block()
                return Unit
            }
            6 -> {
                block()
                return Unit
            }
            7 -> {
                block()
                return Unit
            }
            8 -> {
                block()
                return Unit
            }
            9 -> {
                val value = block() as Ki.n_2
                return if (value is Ki.j_2) value.h() else value
            }
            10 -> {
                block()
                return true
            }
            11 -> {
                block()
                return true
            }
        }
        // Every unlisted id must produce a Number, which is converted to Float and passed with
        // 0.0f and 1.0f; otherwise the cast throws ClassCastException.
        return Rh.p_2.b((block() as Number).toFloat(), 0.0f, 1.0f)
    }
}
