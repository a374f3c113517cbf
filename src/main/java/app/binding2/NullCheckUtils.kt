package app.binding2

object NullCheckUtils {
    /**
     * Throws [IllegalStateException] if [reference] is null.
     */
    @JvmStatic
    fun checkInjected(
        clz: Class<*>,
        reference: Any?
    ) {
        if (reference == null) {
            // canonicalName is null for anonymous and local classes, so the message then begins
            // with "null".
            throw IllegalStateException("${clz.canonicalName} must be set")
        }
    }

    /**
     * Throws NPE if [value] is null. Used in non-nullable component methods.
     */
    @JvmStatic
    fun checkComponentReturn(value: Any?) {
        if (value == null) {
            throw NullPointerException(
                "Cannot return null from a non-@Nullable component method"
            )
        }
    }

    /**
     * Throws NPE if [value] is null. Used in non-nullable @Provides methods.
     */
    @JvmStatic
    fun checkProvidesReturn(value: Any?) {
        if (value == null) {
            throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
