/*
 * Turns the stored price items of an order into rows for a fee-details list, and is itself saved
 * through ORMLite and parsed through Moshi. getBreakdownDisplayItems is the entry point. It trims
 * the items by country and routes each one by key to a private builder, which appends one
 * PriceBreakdownDisplayItem to either a requirement list or a base-fee list. When no hourly base
 * row was built, it adds a base-fee row made from basePriceItem. Several builders read the whole
 * unfiltered items collection for rules across items, such as hiding floor and carry rows when a
 * "mover" price is present. The lazy properties are computed once on first access and reused after
 * that.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import app.util4.MiscUtils.formatNumber
import app.util4.MiscUtils.roundTo
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.ArIcons
import hk.zenrotec.gogodriver.data.MultiType
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementVehicleTypeConfig
import hk.zenrotec.gogodriver.settings.serverconfig.getConfigFromVehicleType
import java.util.Locale

/**
 * Moshi generates a JSON adapter for this class at build time, and ORMLite maps it to the
 * price_breakdown table. Because items is a foreign collection marked eager, its child rows are
 * loaded with the parent on every query. The id is assigned by ORMLite on insert and stays null on
 * instances that were never stored.
 */
@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "price_breakdown")
data class PriceBreakdown(
    @DatabaseField(generatedId = true, columnName = "idText")
    var id: Int?,
    @ForeignCollectionField(eager = true, columnName = "breakdown_item")
    val items: Collection<PriceBreakdownItem>
) {
    /**
     * ORMLite needs a no-argument constructor to create instances before it fills their fields;
     * this one starts with no id and an empty item list.
     */
    constructor() : this(null, emptyList())

    /**
     * Builds a breakdown that is not yet stored, so the generated id stays null until it is
     * inserted.
     */
    constructor(items: Collection<PriceBreakdownItem>) : this(null, items)

    /**
     * Lists the keys treated as the base price. basePriceItem uses them to find the base amount,
     * and addOtherItem uses them to skip these keys. "fee" and "total" have no branch in the key
     * switch, so they reach addOtherItem and are dropped there. They show up only through
     * addBaseFeeItem.
     */
    val baseFeeKeys = arrayOf(
        "fee", "total", "hour_rental", "day_hours_price",
        "night_hours_price", "late_night_hours_price", "holiday_hours_price"
    )

    /**
     * Transient on the delegate keeps the cached Lazy holder out of serializers that honour
     * transient fields, so only the items are written. The value comes from the iteration order of
     * items, not from the order of baseFeeKeys.
     */
    @delegate:Transient
    val basePriceItem: PriceBreakdownItem? by lazy {
        // Returns the first matching item in the collection. For example, with items [hour_rental,
        // fee], the result is the hour_rental item even though "fee" comes first in baseFeeKeys.
        // With no match the result is null, and addBaseFeeItem then shows 0.0.
        items.firstOrNull { it.key in baseFeeKeys }
    }

    /**
     * True when a carry requirement has no "mover" price, or when a waste requirement has no
     * "waste" price. These are the same pairs that addNeedCarryItem and addNeedWasteItem use to
     * hide their rows. For example, items [need_carry, mover] give false, and [need_waste] alone
     * gives true.
     */
    @delegate:Transient
    val needQuote: Boolean by lazy {
        (
            (items.any { it.key == "need_carry" } && items.none { it.key == "mover" }) ||
                (
                    items.any { it.key == "need_waste" } &&
                        items.none { it.key == "waste" }
                    )
            )
    }

    // Drops the excluded keys only when an item with remainKey is present
    private fun Collection<PriceBreakdownItem>.excludeItems(remainKey: String, excludeKey: Set<String>) =
        if (any { it.key == remainKey }) {
            // Runs only when remainKey is present. For example, remainKey "need_premium_service"
            // with items [need_premium_service, help_gogox_collect_fees, toll] leaves
            // [need_premium_service, toll].
            filter { it.key !in excludeKey }
        } else {
            // Without remainKey, the items are returned as a list unchanged, so excluded keys stay
            // when their counterpart is absent.
            toList()
        }

    /**
     * Builds the ordered rows for display. countryCode selects which premium-style keys survive,
     * flagPremiumVan and supportSpecialSurchargeSubsidy swap the icon and label of two builders,
     * and includeBase decides whether a base row may be synthesized. The order is only used for
     * B2B keys, vehicle type and, in addBaseFeeItem, the on-demand label.
     */
    fun getBreakdownDisplayItems(
        order: BaseOrder?,
        requirementConfigs: List<ExtraRequirementVehicleTypeConfig>?,
        countryCode: String,
        includeBase: Boolean = true,
        supportSpecialSurchargeSubsidy: Boolean = false,
        flagPremiumVan: Boolean = false
    ): List<PriceBreakdownDisplayItem> {
        // An empty breakdown gives no rows at all, not even a synthesized base row, whatever
        // includeBase says.
        if (items.isEmpty()) return emptyList()
        // "need_premium_service" and "help_gogox_collect_fees" are both drawn by
        // addNeedPremiumService, and this step keeps at most one of the pair. In "SG", the
        // premium-service item wins. Elsewhere, the collect-fees item wins and also removes
        // "cargo_insurance_level".
        val mItems = when {
            countryCode == "SG" -> items.excludeItems(
                "need_premium_service", setOf("help_gogox_collect_fees")
            )
            else -> items.excludeItems(
                "help_gogox_collect_fees", setOf("need_premium_service", "cargo_insurance_level")
            )
        }
        // Requirement and base rows are collected apart, so base rows always come last whatever
        // the order of the items.
        val requirementItems = arrayListOf<PriceBreakdownDisplayItem>()
        val baseFeeItems = arrayListOf<PriceBreakdownDisplayItem>()
        // Only an OrderRequest supplies B2B custom keys and the vehicle type used to look up
        // configs. Any other order type, or null, gives an empty key set and a null vehicle type.
        val req = order as? OrderRequest
        // Set only by the five hourly base keys. It stops addBaseFeeItem from adding a second base
        // row on top of an hourly one.
        var hasBaseFee = false
        // Both a null request and a null map become an empty set, so the membership test below
        // never needs a null check.
        val b2bReqKeys = req?.b2bCustomRequirements?.keys.orEmpty()

        mItems.forEach { item ->
            if (item.key in b2bReqKeys) {
                addB2bReqItem(requirementItems, item)
                // Moves on to the next item, so this key gets no second row.
                return@forEach
            }
            // Routes each key to one builder. "need_pay_by_receiver" and "pay_by_receiver" share a
            // builder, and so do the two premium-service keys; excludeItems keeps only one of the
            // premium pair. Unknown keys, along with "fee" and "total", go to addOtherItem.
            when (item.key) {
                "assistants" -> addAssistantsItem(requirementItems, item)
                "moving_ground_floor" -> addMovingGroundFloorItem(requirementItems, item)
                "movers" -> addMoversItem(requirementItems, item)
                "need_waste" -> addNeedWasteItem(requirementItems, item)
                "waste" -> addWasteItem(requirementItems, item)
                "need_booth_deconstruction" -> addNeedBoothDeconstructionItem(
                    requirementItems, item
                )
                "need_assembly_and_dismantle" -> addNeedAssemblyAndDismantleItem(
                    requirementItems, item
                )
                "need_refrigeration" -> addNeedRefrigerationItem(requirementItems, item)
                "need_premium_service" -> addNeedPremiumService(requirementItems, item)
                "need_new_car" -> addNeedNewCarItem(requirementItems, item, flagPremiumVan)
                "move_door_to_door" -> addStandardFeeMoveDoorToDoorItem(requirementItems, item)
                "parking" -> addParkingItem(requirementItems, item)
                "toll" -> addTollItem(requirementItems, item)
                "remove_net" -> addRemoveNetItem(requirementItems, item)
                "need_delivery_box" -> addDeliveryBox(requirementItems, item)
                "need_covered_truck" -> addNeedCoveredTruckItem(requirementItems, item)
                "need_carry" -> addNeedCarryItem(requirementItems, item)
                "need_english" -> addNeedEnglishItem(requirementItems, item)
                "need_disposal" -> addNeedDisposalItem(requirementItems, item)
                "need_pay_by_receiver" -> addPayByReceiverItem(requirementItems, item)
                "pay_by_receiver" -> addPayByReceiverItem(requirementItems, item)
                "permit" -> addPermitItem(requirementItems, item)
                "door_to_door_delivery" -> addDoorToDoorDeliveryItem(requirementItems, item)
                "additional_time" -> addAdditionalTimeItem(requirementItems, item)
                "moving_ground_floor_both_ways" -> addMovingGroundFloorBothWaysItem(
                    requirementItems, item
                )
                "moving_up_and_down_stairs" -> addMovingUpAndDownStairsItem(requirementItems, item)
                "moving_up_or_down_stairs" -> addMovingUpOrDownStairsItem(requirementItems, item)
                "moving_multiple_floors" -> addMovingMultipleFloorsItem(requirementItems, item)
                "mover" -> addMoverItem(requirementItems, item)
                "erp_gantry_fee" -> addERPGantryFeeItem(requirementItems, item)
                "rent_hours" -> addRentHoursItem(requirementItems, item)
                "need_wrapping" -> addNeedWrappingItem(requirementItems, item)
                "midnight_extra_charge" -> addMidnightExtraChargeItem(requirementItems, item)
                "night_extra_charge" -> addNightExtraChargeItem(requirementItems, item)
                "night_charge" -> addNightChargeItem(requirementItems, item)
                "night_holding_charge" -> addNightHoldingChargeItem(requirementItems, item)
                "holiday_extra_charge" -> addHolidayExtraChargeItem(requirementItems, item)
                "need_pet" -> addNeedPetItem(requirementItems, item)
                "need_carry_no_lift" -> addNeedCarryNoLiftItem(requirementItems, item)
                "borrow_carts" -> addBorrowCartsItem(requirementItems, item)
                "compartment_vehicle" -> addCompartmentVehicleItem(requirementItems, item)
                "need_receipt" -> addNeedReceiptItem(requirementItems, item)
                "front_seat_passenger" -> addFrontSeatPassengerItem(requirementItems, item)
                "tunnel_tolls" -> addTunnelTollsItem(requirementItems, item)
                "express_service" -> addExpressServiceItem(requirementItems, item)
                "custom_surcharge" -> addCustomSurcharge(
                    requirementItems, item, supportSpecialSurchargeSubsidy
                )
                "custom_surcharge_subsidy" -> addCustomSurchargeSubsidy(requirementItems, item)
                "proxy_payment" -> addProxyPaymentItem(requirementItems, item)
                "return_trip" -> addReturnTripItem(requirementItems, item)
                "miscellaneous" -> addMiscellaneousItem(requirementItems, item)
                "special_pricing_day" -> addSpecialPricingDayItem(requirementItems, item)
                "free_trade_zone_delivery" -> addFreeTradeZoneDeliveryItem(requirementItems, item)
                "borrow_forklifts" -> addBorrowForkliftsItem(requirementItems, item)
                "help_gogox_collect_fees" -> addNeedPremiumService(requirementItems, item)
                "need_tailgate" -> addNeedTailgateItem(requirementItems, item)
                "tax" -> addTaxItem(requirementItems, item)
                "hour_rental" -> {
                    // Hourly base keys go to the base-fee list, and hasBaseFee is set here, not
                    // inside the builders.
                    addHourRentalItem(baseFeeItems, item)
                    hasBaseFee = true
                }
                "day_hours_price" -> {
                    addDayHoursPriceItem(baseFeeItems, item)
                    hasBaseFee = true
                }
                "night_hours_price" -> {
                    addNightHoursPriceItem(baseFeeItems, item)
                    hasBaseFee = true
                }
                "late_night_hours_price" -> {
                    // The late-night key reuses the night-hours builder, so it shows the
                    // night-hours icon and label.
                    addNightHoursPriceItem(baseFeeItems, item)
                    hasBaseFee = true
                }
                "holiday_hours_price" -> {
                    addHolidayHoursPriceItem(baseFeeItems, item)
                    hasBaseFee = true
                }
                else -> addOtherItem(item, requirementItems, req?.vehicleType, requirementConfigs)
            }
        }

        // A base row is synthesized only when the caller asks for it and no hourly base row was
        // built. For example, items [fee, toll] with includeBase true give [toll row, base row].
        if (includeBase && !hasBaseFee) {
            addBaseFeeItem(baseFeeItems, order)
        }
        // Requirement rows keep the order of the filtered items, and the base rows follow them.
        return requirementItems + baseFeeItems
    }

    /**
     * Builds the single base row from basePriceItem, not from the item being iterated, so it can
     * run even when no base item exists.
     */
    private fun addBaseFeeItem(endResult: ArrayList<PriceBreakdownDisplayItem>, order: BaseOrder?) {
        // A missing base item or a missing amount shows as 0.0, not as no row.
        val baseFee = basePriceItem?.amount ?: 0.0
        val distance = basePriceItem?.distance
        // A positive distance switches to the delivery label and passes the distance through
        // roundTo with precision argument 1. A null or zero distance falls through to the
        // vehicle-type label.
        if (distance != null && distance > 0.0) {
            PriceBreakdownDisplayItem(
                R.drawable.ic_fee_details, R.string.pricedetails_delivery, baseFee, false, 0,
                roundTo(1, distance).toString(), null, null, null, true
            )
        } else {
            // Only a DetailedOrder carries the vehicle type checked here. MUDOU and MUDOU9 get
            // their own labels, and every other case, including a null order, uses the on-demand
            // label.
            val priceDemand = if (order is DetailedOrder) {
                when (order.vehicleType) {
                    VehicleType.MUDOU -> R.string.pricedetails_mudou
                    VehicleType.MUDOU9 -> R.string.pricedetails_mudou9
                    else -> R.string.pricedetails_ondemand
                }
            } else {
                R.string.pricedetails_ondemand
            }
            PriceBreakdownDisplayItem(
                R.drawable.ic_fee_details,
                priceDemand,
                baseFee,
                false,
                0,
                null,
                null,
                null,
                null,
                true
            )
        }.let { endResult.add(it) }
    }

    /**
     * Passes the quantity through formatNumber with arguments 0 and 2, and a null quantity passes
     * null. quoteByDriver is nullable, so "== true" treats null as false, as in every builder
     * here.
     */
    private fun addAssistantsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ASSISTANT.iconResId,
            R.string.pricedetails_assistant_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { formatNumber(it, 0, 2) },
        ).let { result.add(it) }
    }

    /**
     * The "movers" key is separate from "mover": only "mover" hides the floor, stairs and carry
     * rows.
     */
    private fun addMoversItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_mover,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedWasteItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Checks the full items, not the country-filtered list. This matches needQuote: a waste
        // requirement counts as unquoted only when no "waste" price exists.
        if (items.any { it.key == "waste" }) {
            // skip if there is a waste price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.DUMPER.iconResId,
            R.string.pricedetails_waste_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    /**
     * Always adds a row; the matching "need_waste" row is the one that gives way.
     */
    private fun addWasteItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.DUMPER.iconResId,
            R.string.pricedetails_waste,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addNeedBoothDeconstructionItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.STAND_SETUP_BREAKDOWN.iconResId,
            R.string.pricedetails_boot_setup_deconstruction_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedAssemblyAndDismantleItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ASSEMBLY_DISMANTLE.iconResId,
            R.string.pricedetails_assembly_dismantle,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addNeedRefrigerationItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.REFRIGERATED.iconResId,
            R.string.pricedetails_refrigeration_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addBorrowCartsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // toInt drops any fraction, so a quantity of 2.7 shows as 2.
        PriceBreakdownDisplayItem(
            ArIcons.BORROW_CARTS.iconResId,
            R.string.pricedetails_borrow_carts,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.toInt().toString()
        ).let { result.add(it) }
    }

    private fun addCompartmentVehicleItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_more,
            R.string.pricedetails_compartment_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addFrontSeatPassengerItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.FRONT_SEAT_PASSENGER.iconResId,
            R.string.pricedetails_front_seat_passenger,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addTunnelTollsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // A remark is read as a tunnel name from the server, and the localized label comes from
        // the matching Tunnel.
        val remark = item.remark
        if (remark != null) {
            val tunnel = Tunnel.findByServerName(remark)
            // When the remark matches no tunnel, or the tunnel has no label, no row is added at
            // all, so the amount is left out of the list.
            tunnel?.fullNameWithTimesId?.let { idRes ->
                PriceBreakdownDisplayItem(
                    ArIcons.TUNNEL_FEE.iconResId,
                    idRes,
                    item.amount,
                    item.quoteByDriver == true,
                    item.isAmendment,
                    item.quantity?.toInt().toString()
                ).let { result.add(it) }
            }
        } else {
            // With no remark, it falls back to the generic tunnel label, the same row that
            // addTollItem builds.
            PriceBreakdownDisplayItem(
                ArIcons.TUNNEL_FEE.iconResId,
                R.string.pricedetails_tunnel_noquote,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment
            ).let { result.add(it) }
        }
    }

    private fun addExpressServiceItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.EXPRESS_DELIVERY.iconResId,
            R.string.pricedetails_express_delivery,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addERPGantryFeeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ERP_GANTRY_FEE.iconResId,
            R.string.pricedetails_erp_gantry_fee_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedCarryNoLiftItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.NO_LIFT.iconResId,
            R.string.pricedetails_no_lift,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addRemoveNetItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Only the remark "FULL", in any case, chooses the full-net row. Any other remark,
        // including null, shows the half-net row.
        val displayItem = if (item.remark.equals("FULL", ignoreCase = true)) {
            PriceBreakdownDisplayItem(
                ArIcons.FULL_NET.iconResId,
                R.string.pricedetails_full_net,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment
            )
        } else {
            PriceBreakdownDisplayItem(
                ArIcons.HALF_NET.iconResId,
                R.string.pricedetails_half_net,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment
            )
        }
        result.add(displayItem)
    }

    private fun addTollItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.TUNNEL_FEE.iconResId,
            R.string.pricedetails_tunnel_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addParkingItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.CAR_PARKING_FEE.iconResId,
            R.string.pricedetails_parking_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addStandardFeeMoveDoorToDoorItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Only a string value adds a row; any other MultiType value adds nothing for this key.
        val value = item.value
        if (value is MultiType.StringType) {
            // The value is compared with the lowercased QUOTATION constant, so the server must
            // send it in lowercase for the quotation row to appear.
            if (value.field == MoveDoorToDoorType.QUOTATION.toString()
                    .lowercase(Locale.ROOT)
            ) {
                // A quotation row is always flagged as quoted by the driver, whatever
                // quoteByDriver says, and it carries QUOTATION as its type.
                PriceBreakdownDisplayItem(
                    ArIcons.MOVER.iconResId,
                    R.string.pricedetails_mover,
                    item.amount,
                    true,
                    item.isAmendment,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    MoveDoorToDoorType.QUOTATION
                ).let { result.add(it) }
            } else {
                // A fixed-fee row uses the included-fee raw resource. Its type is the constant
                // whose name matches the value ignoring case, and a value such as "abc" that
                // matches no constant becomes NONE.
                PriceBreakdownDisplayItem(
                    ArIcons.MOVER_FIXED_FEE.iconResId,
                    R.string.pricedetails_mover,
                    item.amount,
                    item.quoteByDriver == true,
                    item.isAmendment,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    R.raw.ic_included_pricedetails,
                    MoveDoorToDoorType.values().firstOrNull {
                        it.name.uppercase(Locale.ROOT) == value.field.uppercase(Locale.ROOT)
                    } ?: MoveDoorToDoorType.NONE
                ).let { result.add(it) }
            }
        }
    }

    private fun addNeedNewCarItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem,
        flagPremiumVan: Boolean
    ) {
        // The premium-van flag swaps only the icon and label; amount and flags stay the same as in
        // the new-car row.
        if (flagPremiumVan) {
            PriceBreakdownDisplayItem(
                R.drawable.ic_premium_van,
                R.string.driver_filter_vehicle_van,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment
            )
        } else {
            PriceBreakdownDisplayItem(
                ArIcons.NEW_CAR.iconResId,
                R.string.pricedetails_new_car_noquote,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment
            )
        }.let { result.add(it) }
    }

    private fun addNeedPremiumService(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // This is the only builder that sets the eleventh flag argument to true. It serves both
        // premium-service keys.
        PriceBreakdownDisplayItem(
            R.drawable.ic_premium_service,
            R.string.pricedetails_premiumservice,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            false,
            true
        ).let { result.add(it) }
    }

    private fun addMoverItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_mover,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addMovingGroundFloorItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Floor, stairs and carry rows are hidden whenever a "mover" item exists in the full
        // items, because that price is shown by addMoverItem instead.
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_moving_ground_floor,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addMovingMultipleFloorsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_moving_multiple_floors,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addMovingUpOrDownStairsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_moving_up_or_down_stairs,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addMovingUpAndDownStairsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_moving_up_and_down_stairs,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addMovingGroundFloorBothWaysItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_moving_ground_floor_both_ways,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addNeedTailgateItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.TAILGATE.iconResId,
            R.string.pricedetails_tailgate,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedPetItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.PETS.iconResId,
            R.string.pricedetails_pet_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addOtherItem(
        item: PriceBreakdownItem,
        result: ArrayList<PriceBreakdownDisplayItem>,
        orderVehicleType: VehicleType?,
        requirementConfigs: List<ExtraRequirementVehicleTypeConfig>?
    ) {
        // Base keys that have no branch of their own, such as "fee" and "total", end here. They
        // are shown only through addBaseFeeItem.
        if (item.key in baseFeeKeys) {
            return
        }
        // Configs are narrowed to the order's vehicle type, and the first one with this key wins.
        // Without configs, or without a match, the generic row below is used.
        val configs = requirementConfigs?.getConfigFromVehicleType(orderVehicleType)
        val config = configs?.firstOrNull { it.key == item.key }
        if (config != null) {
            val value = item.value
            // A string value with a label for that option shows the option label. Any other value,
            // or an option without a label, shows the config's general label text.
            if (value is MultiType.StringType &&
                config.optionsLabel.containsKey(ExtraRequirementValue.ERVString(value.field))
            ) {
                PriceBreakdownDisplayItem(
                    if (config.iconDrawable == R.drawable.ic_help_red) {
                        ArIcons.OTHER_FEE.iconResId
                    } else {
                        config.iconDrawable
                    },
                    0,
                    item.amount,
                    item.quoteByDriver == true,
                    item.isAmendment,
                    null,
                    null,
                    config.optionsLabel[ExtraRequirementValue.ERVString(value.field)]
                ).let { result.add(it) }
            } else {
                PriceBreakdownDisplayItem(
                    if (config.iconDrawable == R.drawable.ic_help_red) {
                        ArIcons.OTHER_FEE.iconResId
                    } else {
                        config.iconDrawable
                    },
                    0,
                    item.amount,
                    item.quoteByDriver == true,
                    item.isAmendment,
                    null,
                    null,
                    config.labelText
                ).let { result.add(it) }
            }
            // Stops here so a configured key does not also get the generic row.
            return
        }
        // Without a config, the raw key is shown as the label text, and the item's extras are
        // passed along.
        PriceBreakdownDisplayItem(
            ArIcons.OTHER_FEE.iconResId,
            R.string.pricedetails_other,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            item.key,
            item.extras
        ).let { result.add(it) }
    }

    private fun addDeliveryBox(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.DELIVERY_BAG.iconResId,
            R.string.pricedetails_delivery_bag,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedCoveredTruckItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.COVERED_LORRY.iconResId,
            R.string.pricedetails_coveredtruck_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addNeedCarryItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        if (items.any { it.key == "mover" }) {
            // skip if there is a mover price
            return
        }
        PriceBreakdownDisplayItem(
            ArIcons.MOVER.iconResId,
            R.string.pricedetails_mover,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addNeedEnglishItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ENGLISH.iconResId,
            R.string.pricedetails_english_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedDisposalItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.DUMPER.iconResId,
            R.string.pricedetails_disposal_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addPayByReceiverItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.PAY_BY_RECEIVER.iconResId,
            R.string.pricedetails_pay_by_receiver,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addPermitItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.PERMIT.iconResId,
            R.string.pricedetails_permit_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addDoorToDoorDeliveryItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.DOOR_TO_DOOR.iconResId,
            R.string.pricedetails_door_to_door_delivery,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addAdditionalTimeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ADDITIONAL_TIME.iconResId,
            R.string.pricedetails_additional_time,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.toInt().toString()
        ).let { result.add(it) }
    }

    private fun addRentHoursItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.ADDITIONAL_HOURS.iconResId,
            R.string.pricedetails_rent_hours,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedReceiptItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.RETURN_RECEIPT.iconResId,
            R.string.pricedetails_return_receipt,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addHolidayExtraChargeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_holiday,
            R.string.pricedetails_holiday_extra_charge,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNightHoldingChargeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.NIGHT_HOLDING.iconResId,
            R.string.pricedetails_apply_extra,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNightExtraChargeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_night,
            R.string.pricedetails_night_extra_charge,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNightChargeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_night,
            R.string.pricedetails_night_extra_charge,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    /**
     * Midnight has its own icon and label, while "night_charge" and "night_extra_charge" build
     * identical rows.
     */
    private fun addMidnightExtraChargeItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_midnight,
            R.string.pricedetails_midnight_extra_charge,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addNeedWrappingItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.WRAPPING.iconResId,
            R.string.pricedetails_wrapping_noquote,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            null,
            true
        ).let { result.add(it) }
    }

    private fun addCustomSurcharge(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem,
        supportSpecialSurchargeSubsidy: Boolean
    ) {
        // The subsidy-support flag swaps only the icon and label. The extras are passed in both
        // cases.
        if (supportSpecialSurchargeSubsidy) {
            PriceBreakdownDisplayItem(
                R.drawable.ic_fee_special_sp,
                R.string.pricedetails_special_su,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment,
                null,
                null,
                null,
                item.extras
            )
        } else {
            PriceBreakdownDisplayItem(
                R.drawable.ic_fee_special,
                R.string.pricedetails_special_surcharge,
                item.amount,
                item.quoteByDriver == true,
                item.isAmendment,
                null,
                null,
                null,
                item.extras
            )
        }.let { result.add(it) }
    }

    private fun addCustomSurchargeSubsidy(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_special_sb,
            R.string.pricedetails_special_sb,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            item.extras
        ).let { result.add(it) }
    }

    private fun addHourRentalItem(
        endResult: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Quantity and distance are each passed through roundTo with precisions 0 and 1. The
        // caller, not this builder, sets hasBaseFee.
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_time,
            R.string.pricedetails_hour_rental,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { roundTo(0, it) }.toString(),
            item.distance?.let { roundTo(1, it) }.toString(),
            null,
            null,
            true
        ).let { endResult.add(it) }
        // do not set hasBaseFee here
    }

    private fun addDayHoursPriceItem(
        endResult: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Day, night and holiday hour rows show the quantity passed through roundTo with precision
        // 1, and no distance.
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_day_hours,
            R.string.pricedetails_day_hours_price,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { roundTo(1, it) }.toString(),
            null,
            null,
            null,
            true
        ).let { endResult.add(it) }
    }

    private fun addNightHoursPriceItem(
        endResult: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_night_hours,
            R.string.pricedetails_night_hours_price,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { roundTo(1, it) }.toString(),
            null,
            null,
            null,
            true
        ).let { endResult.add(it) }
    }

    private fun addHolidayHoursPriceItem(
        endResult: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_holiday_hours,
            R.string.pricedetails_holiday_hours_price,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { roundTo(1, it) }.toString(),
            null,
            null,
            null,
            true
        ).let { endResult.add(it) }
    }

    private fun addTaxItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_fee_tax,
            R.string.pricedetails_tax,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addMiscellaneousItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Shows the remark as the label text under the generic other-fee icon.
        PriceBreakdownDisplayItem(
            ArIcons.OTHER_FEE.iconResId,
            R.string.pricedetails_other,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            item.remark
        ).let { result.add(it) }
    }

    private fun addFreeTradeZoneDeliveryItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.RESTRICTED_AREA.iconResId,
            R.string.pricedetails_free_trade_zone_delivery,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addProxyPaymentItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.PROXY_BUYING.iconResId,
            R.string.pricedetails_proxy_payment,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.let { formatNumber(it, 0, 2) }
        ).let { result.add(it) }
    }

    private fun addBorrowForkliftsItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // Reuses the borrow-carts icon, with its own label, and the quantity is truncated to a
        // whole number.
        PriceBreakdownDisplayItem(
            ArIcons.BORROW_CARTS.iconResId,
            R.string.pricedetails_borrow_forklifts,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            item.quantity?.toInt().toString()
        ).let { result.add(it) }
    }

    private fun addReturnTripItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            ArIcons.RETURN_TRIP.iconResId,
            R.string.pricedetails_return_trip,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment
        ).let { result.add(it) }
    }

    private fun addB2bReqItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        // A B2B custom requirement always uses the red help icon with its key as text, unlike
        // config rows, which replace that icon.
        PriceBreakdownDisplayItem(
            R.drawable.ic_help_red,
            R.string.pricedetails_other,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            item.key
        ).let { result.add(it) }
    }

    private fun addSpecialPricingDayItem(
        result: ArrayList<PriceBreakdownDisplayItem>,
        item: PriceBreakdownItem
    ) {
        PriceBreakdownDisplayItem(
            R.drawable.ic_special_pricing_day,
            R.string.pricedetails_spdpchecked,
            item.amount,
            item.quoteByDriver == true,
            item.isAmendment,
            null,
            null,
            null,
            item.extras
        ).let { result.add(it) }
    }

    /**
     * Equality uses only items. The id and lazy caches are ignored, so a stored copy and an
     * unstored copy with equal items compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PriceBreakdown
        if (items != other.items) return false

        return true
    }

    /**
     * Hashes only items, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        // Prints only the items, leaving out the id.
        return "PriceBreakdown(items=$items)"
    }
}
