package orderdetails

/**
 * One extra requirement of an order as the order details show it: its [label], the icon shown
 * when the order asks for it ([iconRes]) and the icon for the unselected state
 * ([unselectedIconRes]). Only tags with [isSelected] are shown.
 */
data class RequirementTag(
    val label: String?,
    val iconRes: Int,
    val unselectedIconRes: Int,
    val isSelected: Boolean,
)
