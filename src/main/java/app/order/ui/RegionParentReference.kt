/*
 * Exposes Region's mutable parent property reference as a static Java field.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.Region
import kotlin.reflect.KMutableProperty1

object RegionParentReference {
    @JvmField
    val PARENT: KMutableProperty1<Region, Region?> = Region::parent
}
