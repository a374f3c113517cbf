/*
 * Pairs a Java class name with its read-only and mutable Kotlin counterparts.
 */
package builtins.mapping

import names.QualifiedClassName

data class PlatformMutabilityMapping(
    val javaClass: QualifiedClassName,
    val kotlinReadOnly: QualifiedClassName,
    val kotlinMutable: QualifiedClassName
)
