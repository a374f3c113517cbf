package app.binding2

import app.reflect.capture.ProjectionSupplier
import app.reflect.capture.SubstitutingType
import app.reflect.capture.SubstitutingWrapper
import app.reflect.storage.StorageManager
import app.reflect.types.LazyType
import app.reflect.types.TypeAttributes
import app.reflect.types.TypeBase
import app.reflect.types.TypeWrapper
import app.reflect.types.ParameterizedType
import app.reflect.types.TypeProjection
import app.reflect.types.Variance
import app.reflect.descriptors.TypeParameter

/*
 * Two helpers of Kotlin reflection's type substitution (its captured-type approximation), which the
 * release build had merged into TypeUtils. Nothing calls them; they stay out of the build with the
 * other pieces of kotlin-reflect in the tree, whose classes (app.reflect.*) are not in it.
 */

/**
 * zip pairs each argument with the parameter at the same index and stops at the shorter list.
 * Types without parameters are wrapped rather than rebuilt.
 */
fun TypeUtils.substituteTypes(type: TypeBase): TypeBase {
    if (type is ParameterizedType) {
        return ParameterizedType(
            type.parameters,
            type.arguments.zip(type.parameters).map { (argument, parameter) ->
                substituteTypeProjection(
                    argument,
                    parameter
                )
            }.toTypedArray(),
            true
        )
    }
    return SubstitutingWrapper(type, 0)
}

fun TypeUtils.substituteTypeProjection(
    typeProjection: TypeProjection,
    typeParameter: TypeParameter?
): TypeProjection {
    // With no parameter, or with an invariant projection, the projection is returned
    // unchanged.
    if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
        return typeProjection
    }
    // The projection matches the parameter's declared variance, so only its type is kept. For
    // a star projection that type is computed lazily, without locking.
    if (typeParameter.variance == typeProjection.projectionKind) {
        if (typeProjection.isStarProjection) {
            return TypeWrapper(
                LazyType(StorageManager.NO_LOCKS) { typeProjection.type })
        }
        return TypeWrapper(typeProjection.type)
    }
    // Otherwise the projection is wrapped in a SubstitutingType built from it.
    return TypeWrapper(
        SubstitutingType(
            typeProjection, ProjectionSupplier(typeProjection), false, TypeAttributes.EMPTY
        )
    )
}
