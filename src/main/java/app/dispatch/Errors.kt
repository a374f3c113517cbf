package app.dispatch

/**
 * Hash steps of the generated data class methods, as the models call them.
 */
object Errors {

    /** One step of a data class hash: ([value]'s hash + [result]) times [multiplier]. */
    @JvmStatic
    fun combineInt(value: Int, result: Int, multiplier: Int): Int =
        (value.hashCode() + result) * multiplier
}
