/*
 * Describes one value parameter: its type, raw annotations, optional name and vararg flag.
 * Annotation lookups go through AnnotationArrays.
 */
package app.reflect

import app.binding2.AnnotationArrays
import javastructure.AnnotationOwner
import names.FqName
import names.Name

class ValueParameterAnnotations(
        val type: app.reflect.AnnotatedTypeBase,
        private val reflectAnnotations: Array<out Annotation>,
        val name: String?,
        val isVararg: Boolean
) : ReflectElement(), AnnotationOwner {
    /**
     * Converted again on every read; the raw array is not copied.
     */
    override val annotations: Collection<ReflectAnnotation>
        get() = AnnotationArrays.toAnnotations(reflectAnnotations)

    override fun findAnnotation(fqName: FqName): ReflectAnnotation? = AnnotationArrays.findAnnotation(reflectAnnotations, fqName)

    /**
     * When name is null, the text shows "null" in place of the name, and "vararg " is added only
     * for varargs.
     */
    override fun toString(): String =
            "${javaClass.name}: ${if (isVararg) "vararg " else ""}${name?.let { Name.of(it) }}: $type"
}
