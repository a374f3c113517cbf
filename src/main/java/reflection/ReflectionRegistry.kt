package reflection

/**
 * Reflective access to fields of framework classes. The application registers the
 * implementation at start-up.
 */
interface ReflectionImplementation {
    fun findField(type: Class<*>, name: String): java.lang.reflect.Field?
}

object ReflectionRegistry {
    @JvmStatic
    var implementation: ReflectionImplementation? = null
}
