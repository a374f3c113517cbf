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
import android.content.Context
import android.graphics.Bitmap
import app.reflect.descriptors.TypeParameter
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object TypeUtils {
    /**
     * zip pairs each argument with the parameter at the same index and stops at the shorter list.
     * Types without parameters are wrapped rather than rebuilt.
     */
    fun substituteTypes(type: TypeBase): TypeBase {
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

    fun substituteTypeProjection(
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

    /**
     * The caller owns the returned file in filesDir and must delete it. PNG is lossless, so the
     * quality value 85 has no effect. use closes the stream even if compress throws.
     */
    fun saveBitmapToTempFile(bitmap: Bitmap, context: Context): File {
        val createTempFile = File.createTempFile(
            "image_" + UUID.randomUUID() + "_", ".png", context.filesDir
        )
        FileOutputStream(createTempFile).use { fileOutputStream ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG, 85, fileOutputStream
            )
            fileOutputStream.flush()
        }
        return createTempFile
    }
}
