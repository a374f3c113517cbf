package reflection

import java.lang.reflect.Field

object FieldHelper {
    /**
     * Finds the declared field [name] on [type] or the nearest superclass that declares it and
     * makes it accessible; null when no class in the chain declares it.
     */
    @JvmStatic
    fun findField(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null) {
            try {
                return current.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                current = current.superclass
            }
        }
        return null
    }
}
