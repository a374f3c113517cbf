/*
 * Holds one row of an order's price breakdown, read through a Moshi-generated adapter, and builds
 * its two display strings from Android resources. getCostText turns the cost into a signed,
 * formatted label, or into quote-pending text when there is no price. getNameText chooses a label
 * from one of four sources and puts the amendment tag in front of it.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonClass
import app.util4.MiscUtils
import app.util4.getStringByKey
import android.content.Context
import app.binding2.LocalizedTextResolver
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import kotlin.math.abs

@JsonClass(generateAdapter = true)
data class PriceBreakdownDisplayItem(
    val iconId: Int?,
    val nameKey: Int,
    val cost: Double?,
    val needQuote: Boolean,
    val amendment: Int,
    val nameKeyParam: String? = null,
    val nameKeyParam2: String? = null,
    val name: String? = null,
    val localizedNames: Map<String, String>? = null,
    val showZero: Boolean = false,
    val helpCollectItem: Boolean = false,
    val pluralsRes: Int? = null,
    val moveDoorToDoorType: MoveDoorToDoorType? = null
) {
    /**
     * getNameText checks amendment against the literal values 1 and 2, which equal these
     * constants; any other value adds no prefix.
     */
    companion object {
        const val AMENDMENT_NONE = 0
        const val AMENDMENT_OWN = 1
        const val AMENDMENT_BY_GGV = 2
    }

    fun getCostText(
        context: Context,
        isOrderDelivery: Boolean,
        helpCollectItem: Boolean,
        isMoverQuote: Boolean
    ): String {
        val settings = (context.applicationContext as ZenroTecDriverApplication).settings
        // A null cost, or a zero cost when showZero is false, counts as no price and falls through
        // to the quote branches. For example, 0.0 with showZero set prints a formatted zero.
        return if (cost != null && (cost != 0.0 || showZero)) {
            if (cost >= 0.0) {
                // This reads the helpCollectItem parameter, which shadows the property of the same
                // name.
                if (helpCollectItem) {
                    // Delivery orders pass 1 for both digit arguments of formatNumber; all other
                    // orders pass 0.
                    context.getString(
                        R.string.label_flag_down_help_collect_item_ht_cost,
                        MiscUtils.formatNumber(
                            cost,
                            if (isOrderDelivery) 1 else 0,
                            if (isOrderDelivery) 1 else 0
                        )
                    )
                } else {
                    context.getString(
                        R.string.cost_label_number,
                        MiscUtils.formatNumber(
                            cost,
                            if (isOrderDelivery) 1 else 0,
                            if (isOrderDelivery) 1 else 0
                        )
                    )
                }
            } else {
                "-" + context.getString(
                    R.string.cost_label_number,
                    MiscUtils.formatNumber(
                        abs(cost),
                        if (isOrderDelivery) 1 else 0,
                        if (isOrderDelivery) 1 else 0
                    )
                )
            }
        } else if (isMoverQuote) {
            context.getString(R.string.label_door_to_door_quote_later)
        } else if (needQuote) {
            context.getString(R.string.price_breakdowon_quote_needed)
        } else {
            ""
        }
    }

    /**
     * Returns true only when the helpCollectItem property is set and a context is present.
     */
    fun needShowInfo(context: Context?) = helpCollectItem && context != null

    fun getNameText(context: Context?): String {
        val amend = when (amendment) {
            // The amendment label gets a trailing space so that it reads as a prefix; with a null
            // context no prefix is added.
            1 -> context?.getString(R.string.amendment_by_own)?.let { "$it " } ?: ""
            2 -> context?.getString(R.string.amendment_by_ggv)?.let { "$it " } ?: ""
            else -> ""
        }
        // The sources are tried in this order: non-empty localizedNames, then name, then
        // door-to-door plurals (which need both fields), then nameKey.
        val nameText = if (localizedNames != null && localizedNames.isNotEmpty()) {
            LocalizedTextResolver.resolve(context, localizedNames)
        } else if (name != null) {
            // Try the name as a resource key, then the prefixed key, then the raw name
            context?.getStringByKey(name) ?: context?.getStringByKey("label_price_breakdown_$name") ?: name
        } else if (moveDoorToDoorType != null && pluralsRes != null) {
            val moveDoorToDoorTypeStr =
                when (moveDoorToDoorType.pickUpType) {
                    PickupType.NONE -> ""
                    PickupType.PICKUP -> context?.getString(R.string.door_to_door_pickup) ?: ""
                    PickupType.DROPOFF -> context?.getString(R.string.door_to_door_delivery) ?: ""
                    PickupType.PICKUP_DROPOFF -> context?.getString(R.string.door_to_door_pickup_delivery) ?: ""
                }
            // unit is passed twice: once to choose the plural form, then as the first format
            // argument, followed by the pickup label. For example, unit 3 with PICKUP uses the
            // form for 3 and fills in the pickup text.
            context?.resources?.getQuantityString(
                pluralsRes,
                moveDoorToDoorType.unit,
                moveDoorToDoorType.unit,
                moveDoorToDoorTypeStr
            )
        } else {
            when {
                // If nameKeyParam2 is set while nameKeyParam is null, null is passed as the first
                // format argument.
                nameKeyParam2 != null -> context?.getString(nameKey, nameKeyParam, nameKeyParam2)
                nameKeyParam != null -> context?.getString(nameKey, nameKeyParam)
                else -> context?.getString(nameKey)
            }
        }
        // A null name (for example, when there is no context) leaves only the amendment prefix.
        return amend + (nameText ?: "")
    }
}
