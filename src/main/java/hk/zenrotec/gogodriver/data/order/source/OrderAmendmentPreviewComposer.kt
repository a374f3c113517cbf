/*
 * Turns a driver's PriceAmendment for a CompleteOrder into a SubmitPriceAmendmentBody, and that
 * body into an ordered map of bracketed form field names for a preview. getPriceAmendmentBody
 * compresses any uploaded bitmap to a JPEG data URI and merges the flat fee fields into one
 * miscellaneous key/value list. It keeps only the order-level values that differ from the order,
 * leaving the rest null. getOrderPriceAmendmentPreview calls it and flattens the nested result
 * into string pairs. The configured language's country decides whether a mover entry is included.
 */
package hk.zenrotec.gogodriver.data.order.source

import android.graphics.Bitmap
import android.util.Base64
import hk.zenrotec.gogodriver.data.LinkedIdentityHashMap
import hk.zenrotec.gogodriver.data.net.PriceAmendmentBody
import hk.zenrotec.gogodriver.data.net.SubmitPriceAmendmentBody
import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Locale
import app.settings.LanguageManager

/**
 * configManager is read only for its language's locale country, which gates the mover entry in
 * composeAmendmentMisc.
 */
class OrderAmendmentPreviewComposer(val configManager: LanguageManager) {
    /**
     * Unlike the other fee entries, this one stores the amendment quantity as its third value,
     * which the preview writes out as a separate quantity field. A zero or negative amount adds
     * nothing.
     */
    private fun addAmendmentAdditionalTime(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.additionalTime > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "ADDITIONAL_TIME".lowercase(Locale.ROOT),
                    amendments.additionalTime,
                    amendments.quantity
                )
            )
        }
    }

    private fun addAmendmentAssemblyDismantle(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.assemblyDismantle > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "NEED_ASSEMBLY_AND_DISMANTLE".lowercase(Locale.ROOT),
                    amendments.assemblyDismantle,
                    null
                )
            )
        }
    }

    private fun addAmendmentDisposal(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.disposal > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "NEED_DISPOSAL".lowercase(Locale.ROOT),
                    amendments.disposal,
                    null
                )
            )
        }
    }

    private fun addAmendmentERPGantryFee(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.erpGantryFee > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "ERP_GANTRY_FEE".lowercase(Locale.ROOT),
                    amendments.erpGantryFee,
                    null
                )
            )
        }
    }

    /**
     * Mover and waste are nullable and are added whenever present, even at zero. The other fees
     * are added only when strictly above zero.
     */
    private fun addAmendmentMover(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        amendments.mover?.let {
            miscellaneous.add(KeyValuePair("MOVER".lowercase(Locale.ROOT), it, null))
        }
    }

    private fun addAmendmentNoLift(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.noLift > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "NEED_CARRY_NO_LIFT".lowercase(Locale.ROOT),
                    amendments.noLift,
                    null
                )
            )
        }
    }

    private fun addAmendmentParking(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.parking > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "PARKING".lowercase(Locale.ROOT),
                    amendments.parking,
                    null
                )
            )
        }
    }

    private fun addAmendmentPermit(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.permit > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair(
                    "PERMIT".lowercase(Locale.ROOT),
                    amendments.permit,
                    null
                )
            )
        }
    }

    private fun addAmendmentToll(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.toll > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair("TOLL".lowercase(Locale.ROOT), amendments.toll, null)
            )
        }
    }

    private fun addAmendmentWaste(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        amendments.waste?.let {
            miscellaneous.add(KeyValuePair("WASTE".lowercase(Locale.ROOT), it, null))
        }
    }

    private fun addAmendmentWrapping(
        amendments: PriceAmendment,
        miscellaneous: MutableList<KeyValuePair>
    ) {
        if (amendments.wrapping > BigDecimal.ZERO) {
            miscellaneous.add(
                KeyValuePair("NEED_WRAPPING".lowercase(Locale.ROOT), amendments.wrapping, null)
            )
        }
    }

    private fun composeAmendmentAdditionalTime(
        order: CompleteOrder,
        amendments: PriceAmendment
    ): BigDecimal? {
        return if (order.additionalTime != amendments.additionalTime.toDouble()) {
            amendments.additionalTime
        } else {
            null
        }
    }

    /**
     * Sums every cart count, so {a=2, b=3} gives 5. An empty counts map yields null rather than 0,
     * so the preview writes no cart_count field.
     */
    private fun composeAmendmentCartCount(amendments: PriceAmendment): Int? {
        return if (!amendments.carts.counts.isEmpty()) {
            amendments.carts.counts.values.sum()
        } else null
    }

    /**
     * Builds a JPEG data URI from the compressed bytes, or returns null when nothing was uploaded.
     * Base64.DEFAULT breaks long output into lines.
     */
    private fun composeAmendmentFile(byteData: ByteArray?): String? {
        return byteData?.let {
            "data:image/jpeg;base64," + Base64.encodeToString(it, Base64.DEFAULT)
        }
    }

    /**
     * Starts from the amendment's own miscellaneous entries, then appends each derived fee in this
     * fixed order. The preview therefore lists detailed miscellaneous entries in the same order.
     * No step removes a key that appears more than once.
     */
    private fun composeAmendmentMisc(amendments: PriceAmendment): List<KeyValuePair> {
        val miscellaneous = mutableListOf<KeyValuePair>()
        miscellaneous.addAll(amendments.miscellaneous)
        addAmendmentWaste(amendments, miscellaneous)
        addAmendmentParking(amendments, miscellaneous)
        addAmendmentERPGantryFee(amendments, miscellaneous)
        addAmendmentAssemblyDismantle(amendments, miscellaneous)
        addAmendmentNoLift(amendments, miscellaneous)
        addAmendmentDisposal(amendments, miscellaneous)
        addAmendmentWrapping(amendments, miscellaneous)
        addAmendmentAdditionalTime(amendments, miscellaneous)
        if (configManager.language.locale.country == "HK") {
            addAmendmentMover(amendments, miscellaneous)
        }
        addAmendmentToll(amendments, miscellaneous)
        addAmendmentPermit(amendments, miscellaneous)
        return miscellaneous
    }

    private fun composeAmendmentMoveDoorToDoor(amendments: PriceAmendment): String? {
        // Uses the lowercased enum constant name, or null when no door-to-door option is set.
        return amendments.moveDoorToDoor?.name?.lowercase(Locale.ROOT)
    }

    private fun composeAmendmentMovingHelp(amendments: PriceAmendment): MovingHelp? {
        return amendments.movingHelp
    }

    /**
     * Like the other helpers that take the order, returns the amendment value only when it differs
     * from the order, so the body carries only changes.
     */
    private fun composeAmendmentNeedEnglish(
        order: CompleteOrder,
        amendments: PriceAmendment
    ): Boolean? {
        return if (order.extraRequirements.needEnglish != amendments.english) {
            amendments.english
        } else {
            null
        }
    }

    private fun composeAmendmentNeedPet(order: CompleteOrder, amendments: PriceAmendment): Boolean? {
        return if (order.extraRequirements.needPet != amendments.pets) {
            amendments.pets
        } else {
            null
        }
    }

    private fun composeAmendmentQuantity(
        order: CompleteOrder,
        amendments: PriceAmendment
    ): BigDecimal? {
        return if (order.quantity != amendments.quantity.toDouble()) {
            amendments.quantity
        } else {
            null
        }
    }

    private fun composeAmendmentRemoveNet(
        order: CompleteOrder,
        amendments: PriceAmendment
    ): RemoveNet? {
        return if (order.extraRequirements.removeNet != amendments.removeNet) {
            amendments.removeNet
        } else {
            null
        }
    }

    private fun composeAmendmentRentHours(
        order: CompleteOrder,
        amendments: PriceAmendment,
        isOvernight: Boolean
    ): BigDecimal? {
        // Both a change and isOvernight are needed. For example, an order with 3.0 rent hours and
        // 5 amended hours still gives null unless the order's types include rent_hours or
        // additional_time.
        return if (order.rentHours != amendments.additionalHours.toDouble() && isOvernight) {
            amendments.additionalHours
        } else {
            null
        }
    }

    /**
     * Turns each tunnel toll count into a KeyValuePair with a BigDecimal value and no quantity.
     * The entries follow the iteration order of the counts map.
     */
    private fun composeAmendmentTunnelTolls(amendments: PriceAmendment): List<KeyValuePair>? {
        return if (!amendments.tunnelTollsCount.counts.isEmpty()) {
            amendments.tunnelTollsCount.counts.entries.map { entry ->
                KeyValuePair(entry.key, BigDecimal(entry.value), null)
            }
        } else null
    }

    /**
     * Returns null when amendments is null or when the composed body's amendments are missing or
     * empty. Otherwise it writes the fields in a fixed order: tunnel tolls, then detailed
     * miscellaneous, then the single-valued fields.
     */
    fun getOrderPriceAmendmentPreview(
        order: CompleteOrder,
        amendments: PriceAmendment?
    ): LinkedIdentityHashMap<String, String>? {
        val body = if (amendments == null) {
            null
        } else {
            getPriceAmendmentBody(order, amendments)
        }
        if (body != null) {
            val amendmentsBody = body.amendments
            if (amendmentsBody != null && !amendmentsBody.isEmpty()) {
                val map = LinkedIdentityHashMap<String, String>()
                // Repeated keys are built as new String instances so the identity map keeps every entry
                body.amendments.tunnelTolls?.let { tunnelTolls ->
                    for (pair in tunnelTolls) {
                        // Key and value are inserted one after the other, so each pair stays
                        // adjacent in the map's insertion order.
                        map[String("amendments[tunnel_tolls][][key]".toCharArray())] = pair.key
                        map[String("amendments[tunnel_tolls][][value]".toCharArray())] = pair.value.toPlainString()
                    }
                }
                val detailedMiscellaneous = body.amendments.detailedMiscellaneous
                if (detailedMiscellaneous != null) {
                    for (miscellaneous in detailedMiscellaneous) {
                        // Only additional_time entries get a third quantity field, matching
                        // addAmendmentAdditionalTime, the one helper that fills quantity.
                        if ((miscellaneous.key == "additional_time") == true) {
                            map[String("amendments[detailed_miscellaneous][][key]".toCharArray())] = miscellaneous.key
                            map[String("amendments[detailed_miscellaneous][][value]".toCharArray())] =
                                miscellaneous.value.toPlainString()
                            map[String("amendments[detailed_miscellaneous][][quantity]".toCharArray())] =
                                miscellaneous.quantity!!.toPlainString()
                        } else {
                            map[String("amendments[detailed_miscellaneous][][key]".toCharArray())] = miscellaneous.key
                            map[String("amendments[detailed_miscellaneous][][value]".toCharArray())] =
                                miscellaneous.value.toPlainString()
                        }
                    }
                }
                // The single-valued fields use plain literal keys, each written at most once, and
                // are skipped when null.
                body.amendments.rentHours?.let { rentHours ->
                    map["amendments[rent_hours]"] = rentHours.toPlainString() ?: ""
                }
                body.amendments.removeNet?.let { removeNet ->
                    map["amendments[remove_net]"] = removeNet.toString().lowercase(Locale.ROOT)
                }
                body.amendments.needPet?.let { needPet ->
                    map["amendments[need_pet]"] = needPet.toString()
                }
                body.amendments.needEnglish?.let { needEnglish ->
                    map["amendments[need_english]"] = needEnglish.toString()
                }
                body.amendments.cartCount?.let { cartCount ->
                    map["amendments[cart_count]"] = cartCount.toString()
                }
                body.amendments.nightHoldingCharge?.let { nightHolding ->
                    map["amendments[night_holding_charge]"] = nightHolding.toString()
                }
                body.amendments.movingGroundFloor?.let { movingGroundFloor ->
                    map["amendments[moving_ground_floor]"] = movingGroundFloor.toString()
                }
                body.amendments.movingMultipleFloors?.let { movingMultipleFloors ->
                    map["amendments[moving_multiple_floors"] = movingMultipleFloors.toString()
                }
                body.amendments.moveDoorToDoor?.let { moveDoorToDoor ->
                    map["amendments[move_door_to_door]"] = moveDoorToDoor
                }
                body.amendments.movingHelp?.let { help ->
                    map["amendments[moving_help]"] = help.toString().lowercase(Locale.ROOT)
                }
                return map
            }
            return null
        }
        return null
    }

    /**
     * A null amendments argument yields null. Otherwise a body is always returned, even when every
     * field inside it is null and no file was uploaded.
     */
    fun getPriceAmendmentBody(
        order: CompleteOrder,
        amendments: PriceAmendment?
    ): SubmitPriceAmendmentBody? {
        val rawBody = amendments ?: return null

        val uploadBytes = rawBody.upload?.let { bitmap ->
            val stream = ByteArrayOutputStream()
            // Bitmap.compress writes into an in-memory stream, whose bytes are then taken as one
            // array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
            stream.toByteArray()
        }

        val composedMisc = composeAmendmentMisc(rawBody)
        val amendmentTypes = order.amendmentTypes
        // Flattens every list in order.amendmentTypes into one list, so the check below ignores
        // which group a type belongs to.
        val combinedValues = mutableListOf<String>().apply {
            for (value in amendmentTypes.values) {
                addAll(value)
            }
        }
        // isOvernight is true when either rent_hours or additional_time appears among the order's
        // types, and it affects only the rent hours value.
        val isOvernight = combinedValues.contains("RENT_HOURS".lowercase(Locale.ROOT)) ||
            combinedValues.contains("ADDITIONAL_TIME".lowercase(Locale.ROOT))

        // The arguments are positional. The three literal nulls fill slots that no helper here
        // computes, and an empty miscellaneous list is sent as null.
        val body = PriceAmendmentBody(
            composeAmendmentTunnelTolls(rawBody),
            if (composedMisc.isNotEmpty()) composedMisc else null,
            composeAmendmentRentHours(order, rawBody, isOvernight),
            composeAmendmentAdditionalTime(order, rawBody),
            composeAmendmentQuantity(order, rawBody),
            composeAmendmentRemoveNet(order, rawBody),
            composeAmendmentNeedPet(order, rawBody),
            composeAmendmentNeedEnglish(order, rawBody),
            composeAmendmentCartCount(rawBody),
            null,
            null,
            null,
            composeAmendmentMoveDoorToDoor(rawBody),
            composeAmendmentMovingHelp(rawBody)
        )

        return SubmitPriceAmendmentBody(
            body,
            composeAmendmentFile(uploadBytes)
        )
    }

    companion object {
        /**
         * Bitmap.compress takes quality on a 0 to 100 scale.
         */
        private const val JPEG_QUALITY = 90
    }
}
