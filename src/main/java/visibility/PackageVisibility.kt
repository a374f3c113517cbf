/*
 * Defines a package-level visibility that ranks above only private and local. It normalizes to
 * public and is exposed as one shared instance.
 */
package visibility

import bi.LocalVisibility
import bi.PrivateVisibility
import bi.PublicVisibility
import bi.Visibility

class PackageVisibility(name: String, isPublic: Boolean) : Visibility(name, isPublic) {
    override fun compareTo(visibility: Visibility): Int? {
        // This check uses identity, so only the same object yields 0; anything that is not private
        // or local gives -1.
        return if (this === visibility) {
            0
        } else if (visibility === PrivateVisibility.PRIVATE || visibility === LocalVisibility.LOCAL) {
            1
        } else {
            -1
        }
    }

    override fun normalize(): Visibility = PublicVisibility.PUBLIC

    override fun displayName(): String = "public/*package*/"

    companion object {
        @JvmField
        val PACKAGE_VISIBILITY= PackageVisibility("package", false)
    }
}
