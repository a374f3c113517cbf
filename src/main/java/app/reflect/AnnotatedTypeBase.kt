/*
 * Gives reflected types a common base that identifies each one only by its wrapped Java type and
 * finds its type annotations by fully qualified name.
 */
package app.reflect

import classmapping.ClassMapping
import javastructure.TypeAnnotationOwner
import names.FqName
import java.lang.reflect.Type

abstract class AnnotatedTypeBase : TypeAnnotationOwner {
    abstract val javaType: Type

    /**
     * Each annotation is mapped through ClassMapping.annotationClassOf, ClassMapping.javaClassOf
     * and AutofillState.classIdOf to an FqName; the first match wins, or null if none matches.
     */
    override fun findAnnotation(fqName: FqName): ReflectAnnotation? =
            annotations.firstOrNull { ann ->
                ClassMapping.annotationClassOf(ann.annotation)
                        .let(ClassMapping::javaClassOf)
                        .let(AutofillState::classIdOf)
                        .toFqName() == fqName
            }

    /**
     * Any two subclasses wrapping an equal javaType are equal, which keeps this consistent with
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is AnnotatedTypeBase && javaType == other.javaType

    override fun hashCode(): Int = javaType.hashCode()

    override fun toString(): String = "${javaClass.name}: $javaType"
}
