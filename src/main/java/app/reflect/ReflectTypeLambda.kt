/*
 * Packs four small reflection helpers into one Lambda subclass; each shared instance holds a
 * caseIndex that picks which branch invoke runs.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.name.Name
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Lambda

/**
 * Indexes 0 and 1 expect a ParameterizedType and the others a Class; a wrong argument type throws
 * ClassCastException.
 */
class ReflectTypeLambda(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val ownerTypeOf = ReflectTypeLambda(1, 0)

        @JvmField
        val typeArgumentsOf = ReflectTypeLambda(1, 1)

        @JvmField
        val isEmptyName = ReflectTypeLambda(1, 2)

        @JvmField
        val simpleNameOrNull = ReflectTypeLambda(1, 3)
    }

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Yields null when the owner is missing or is a plain class rather than a parameterized
        // type.
        0 -> ((p1 as ParameterizedType).ownerType as? ParameterizedType)
        1 -> (p1 as ParameterizedType).actualTypeArguments.asList()
        2 -> (p1 as Class<*>).simpleName.isEmpty()
        else -> (p1 as Class<*>).simpleName.let {
            if (Name.isValidIdentifier(it))
                it
            else
                null
        }?.let { Name.identifier(it) }
    }
}
