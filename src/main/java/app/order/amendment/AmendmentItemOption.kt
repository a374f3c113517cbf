/*
 * Holds one amendment choice's type, editability, icon, label, last-item flag and options.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType

data class AmendmentItemOption(
    val type: AmendmentType,
    val canEdit: Boolean,
    val icon: Int,
    val label: String,
    val lastItem: Boolean,
    val options: Collection<*>,
)
