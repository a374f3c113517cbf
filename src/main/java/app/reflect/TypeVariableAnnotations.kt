/*
 * Wraps a Java type variable so its declared annotations can be listed or found by fully qualified
 * name. Equality and hashing follow the wrapped variable.
 */
package app.reflect

import app.binding2.AnnotationArrays
import javastructure.AnnotationOwner
import names.FqName
import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable

class TypeVariableAnnotations(val typeVariable: TypeVariable<*>) : ReflectElement(), AnnotationOwner {
    /**
     * If the variable is not an AnnotatedElement, this returns an empty list.
     */
    override val annotations: Collection<ReflectAnnotation>
        get() = (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let(AnnotationArrays::toAnnotations) ?: emptyList()

    /**
     * In that same case, this returns null. Both members read declaredAnnotations again on each
     * call instead of caching them.
     */
    override fun findAnnotation(fqName: FqName): ReflectAnnotation? =
            (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { AnnotationArrays.findAnnotation(it, fqName) }

    override fun equals(other: Any?): Boolean = other is TypeVariableAnnotations && typeVariable == other.typeVariable

    override fun hashCode(): Int = typeVariable.hashCode()

    override fun toString(): String = "${javaClass.name}: $typeVariable"
}
