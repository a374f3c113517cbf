/*
 * Resolves no type parameters: every lookup returns null. The companion holds two separate shared
 * instances, and the package fragment provider uses instance.
 */
package alrirex

import descriptors.TypeParameterDescriptor
import app.reflect.TypeVariableAnnotations

class NullTypeParameterResolver : TypeParameterResolver {
  override fun resolveTypeParameter(
    javaTypeParameter: TypeVariableAnnotations
  ): TypeParameterDescriptor? = null

  companion object {
    @JvmField val defaultInstance: NullTypeParameterResolver = NullTypeParameterResolver()
    @JvmField val instance: NullTypeParameterResolver = NullTypeParameterResolver()
  }
}
