/*
 * Presents a Java owner's annotations as descriptors. Each raw annotation is converted through a
 * memoized function built from the session's storage manager, so repeated reads reuse one result.
 * Iteration yields the converted annotations, then the result of one mapper lookup for a fixed
 * name, and filters the combined sequence with a predicate. Lookup by name tries the owner's own
 * annotation first and falls back to the mapper.
 */
package alrirex

import names.FqName
import mapping.JavaAnnotationMapper
import session.SessionContext
import cache.AnnotationCache
import reflection.FqNames
import defaults.SignatureContinuation
import app.order.ui.DispatchFunction
import annotations.Annotations
import annotations.AnnotationDescriptor
import com.syvinor.shake.internal.T0_2
import owner.JavaAnnotationOwner
import storage.LockBasedStorageManager

class JavaAnnotations(private val c: SessionContext, val annotationOwner: JavaAnnotationOwner, private val ownerIsInherited: Boolean) : Annotations {
    /**
     * The cast requires the session's storage manager to be a LockBasedStorageManager; any other
     * type throws here at construction.
     */
    private val annotationCache: AnnotationCache =
        (c.components.storageManager as LockBasedStorageManager).createMemoizedFunction(T0_2(this, 22))

    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> {
        val wrapped = annotationOwner.annotations.asSequence().map(annotationCache)
        val w = sequenceOf(
            wrapped,
            listOf(
                JavaAnnotationMapper.findMappedAnnotation(
                    FqNames.mappedAnnotationFqName,
                    annotationOwner, c
                )
            ).asSequence()
        )
        val f = w.flatten().filter(DispatchFunction(15) )
        return f.iterator()
    }
    override fun hasAnnotation(fqName: FqName): Boolean = SignatureContinuation.hasAnnotation(this, fqName)
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val findAnnotation = annotationOwner.findAnnotation(fqName)
        // A converted owner annotation takes priority, and the mapper is only consulted when the
        // owner has none under that name.
        return findAnnotation?.let { annotationCache(it) } ?: JavaAnnotationMapper.findMappedAnnotation(fqName, annotationOwner, c)
    }
}
