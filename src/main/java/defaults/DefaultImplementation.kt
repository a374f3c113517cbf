package defaults

import reflection.FieldHelper
import reflection.ReflectionImplementation

/** The default reflective access: looks a field up through the class and its superclasses. */
class DefaultImplementation : ReflectionImplementation {
    override fun findField(type: Class<*>, name: String): java.lang.reflect.Field? =
        FieldHelper.findField(type, name)
}
