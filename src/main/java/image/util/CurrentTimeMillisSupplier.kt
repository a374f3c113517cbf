/*
 * Function returning the current wall-clock time in milliseconds, boxed as Any, with one shared
 * instance.
 */
package image.util

class CurrentTimeMillisSupplier : Function0<Any?> {

    companion object {
        val instance = CurrentTimeMillisSupplier()
    }

    override fun invoke(): Any {
        return System.currentTimeMillis()
    }
}
