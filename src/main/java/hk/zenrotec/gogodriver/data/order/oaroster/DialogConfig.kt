package hk.zenrotec.gogodriver.data.order.oaroster

/**
 * Configuration for OA dialog display
 */
data class DialogConfig(
    val title: String,
    val body: String? = null,
    val buttonText: String,
    val secondaryButtonText: String? = null,
    val imageResId: Int,
    val onPrimaryClick: (() -> Unit)? = null,
    val onSecondaryClick: (() -> Unit)? = null
)
