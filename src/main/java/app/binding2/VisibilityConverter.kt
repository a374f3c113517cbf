/*
 * Pairs an abstract enable switch with a Visibility extension that returns the entry from
 * VisibilityMappings.mapping when one exists and otherwise falls back to
 * VisibilityConversions.convert.
 */
package app.binding2

import app.descriptors.DescriptorVisibility
import app.descriptors.Visibility
import app.descriptors.VisibilityConversions
import app.visibility.VisibilityMappings

abstract class VisibilityConverter {
    abstract fun setEnabled(enabled: Boolean)

    companion object {
        @JvmStatic
        fun Visibility.toVisibility(): DescriptorVisibility {
            val mapped = VisibilityMappings.mapping[this] as DescriptorVisibility?
            if (mapped != null) return mapped
            return VisibilityConversions.convert(this)
        }
    }
}
