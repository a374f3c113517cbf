/*
 * Function object whose every call returns an empty read-only list.
 */
package app.metadata

object EmptyValueProvider : () -> Any? {
    override fun invoke(): Any? = emptyList<Any?>()
}
