/*
 * Defines a combined protected-and-package visibility that normalizes to public and is exposed as
 * one shared instance. Unlike the package-only variant, it returns null when compared with the
 * invisible fake visibility.
 */
package visibility

import bi.InvisibleFakeVisibility
import bi.LocalVisibility
import bi.PrivateVisibility
import bi.PublicVisibility
import bi.Visibility

class ProtectedAndPackageVisibility(name: String, isPublic: Boolean) : Visibility(name, isPublic) {
    override fun compareTo(visibility: Visibility): Int? {
        return when {
            this == visibility ->
                0
            // Not comparable with the invisible fake visibility
            visibility === InvisibleFakeVisibility.INVISIBLE_FAKE ->
                null
            // This ranks above private and local only; every other comparable visibility, such as
            // public, returns -1.
            visibility === PrivateVisibility.PRIVATE || visibility === LocalVisibility.LOCAL ->
                1
            else -> -1
        }
    }

    override fun normalize(): Visibility = PublicVisibility.PUBLIC

    override fun displayName(): String = "protected/*protected and package*/"

    companion object {
        @JvmField
        val PROTECTED_AND_PACKAGE= ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
