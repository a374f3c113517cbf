/*
 * Keeps a working price amendment for the selected order, updates it from edited rows, recomputes
 * the totals shown on screen and asks the repository for a priced preview. initializeAmendment
 * seeds the amendment from the order once and snapshots it as originalAmendment, so it should run
 * before edits. itemFor creates and caches one row state per type and position. applyResult writes
 * an edited value into the amendment and then calls updateTotals. previewAmendment checks tunnel
 * rules, requests the preview, records analytics and reports the outcome through the shared flows.
 */
package app.order.amendment

import actions.RemoveCallback
import callbacks.EditCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.settings.ConfigManager
import app.util4.MiscUtils
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.net.error.ClientWalletNoEnoughBalanceException
import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.net.models.cartCharge
import hk.zenrotec.gogodriver.data.net.models.englishCharge
import hk.zenrotec.gogodriver.data.net.models.forkliftCharge
import hk.zenrotec.gogodriver.data.net.models.moveDoorToDoorCharge
import hk.zenrotec.gogodriver.data.net.models.movingHelpCharge
import hk.zenrotec.gogodriver.data.net.models.nightHoldingCharge
import hk.zenrotec.gogodriver.data.net.models.petCharge
import hk.zenrotec.gogodriver.data.net.models.removeNetCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID

class OrderAmendmentViewModel(
    private val settings: AppConfig,
    configManager: ConfigManager,
    private val orderRequestRepository: OrderRequestRepository2,
    private val serverConfigConnector: ServerConfigConnector2,
    private val exceptionHandler: ChatErrorHandler,
    private val dataAnalyticsConnector: OrderAnalyticsTracker,
    val featureFlagManager: FeatureFlagManager
): DisposableViewModel() {

    /**
     * Set only on the first preview, to the order's base price or 0.0 when it has none. Every
     * later preview therefore reports that first price as the analytics "before" amount.
     */
    private var basePriceAmount: Double? = null
    /**
     * Assigned once, inside the isInitialized guard in initializeAmendment. It is a deep copy, so
     * later edits to amendment leave it unchanged.
     */
    lateinit var originalAmendment: PriceAmendment
    /** The amendment the screen started from ([originalAmendment]), or null before it is taken. */
    val baseAmendment: PriceAmendment?
        get() = if (this::originalAmendment.isInitialized) originalAmendment else null

    /**
     * Keyed by type name followed by position. For example, PARKING at position 3 is stored under
     * "PARKING3". itemFor fills the map, and updateTotals walks its values.
     */
    val amendmentItems = mutableMapOf<String, MiscItemState>()

    /**
     * The working copy that applyResult and initializeAmendment change. previewAmendment gives it
     * a new uuid on every call.
     */
    var amendment = PriceAmendment()

    /**
     * Formatted sum of all row amounts plus all miscellaneous values, written by updateTotals.
     */
    val summaryText: ObservableField<String> = ObservableField("")
    /**
     * True when the order's amendment types lack "rent_hours", and also true when there is no
     * order. Both initializeAmendment and updateTotals recompute it.
     */
    val rentHoursAbsent: ObservableBoolean = ObservableBoolean(false)
    /**
     * Raised for the duration of the preview request and lowered in finally, whatever the outcome.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * Set in initializeAmendment from whether the order offers "detailed_miscellaneous".
     */
    val hasDetailedMiscellaneous: ObservableBoolean = ObservableBoolean(false)
    val isSubmitting: ObservableBoolean = ObservableBoolean(false)
    /** The COMMISSION_TOTAL_PRICE flag (loadCommissionTotalPriceFlag): the screen shows the commission total. */
    @JvmField val enableTotalPriceCommission: ObservableBoolean = ObservableBoolean(false)
    /** Whether the submit button shows the amendment total (summaryText); set with it in updateTotals. */
    @JvmField val showAmendmentTotalValue: ObservableBoolean = ObservableBoolean(false)

    /**
     * Replay 1, no extra buffer, DROP_OLDEST: emit never suspends, and each new collector receives
     * the latest value. The other flows declared with (1, 0, DROP_OLDEST) behave the same.
     */
    val priceUpdateEvents: MutableSharedFlow<AmendmentType> =
        MutableSharedFlow(1, 0, DROP_OLDEST)

    val selectionEvents: MutableSharedFlow<AmendmentType?> = MutableSharedFlow(1, 0, DROP_OLDEST)

    /** The tapped detailed miscellaneous row: its index in amendment.miscellaneous and its entry. */
    val miscSelectionEvents: MutableSharedFlow<Pair<Int, KeyValuePair>> = MutableSharedFlow(1, 0, DROP_OLDEST)

    val submitEvents: MutableSharedFlow<Pair<AmendmentType, Collection<*>>> = MutableSharedFlow(1, 0, DROP_OLDEST)

    /**
     * Carries the working amendment object itself. It is emitted only after a successful preview
     * made with isSubmit true.
     */
    val amendmentUpdateEvents: MutableSharedFlow<PriceAmendment> = MutableSharedFlow(1, 0, DROP_OLDEST)

    val cartEvents: MutableSharedFlow<List<KeyValuePair>> = MutableSharedFlow(1, 0, DROP_OLDEST)

    /**
     * Receives the repository's preview order after each successful preview request.
     */
    val orderPreviewEvents: MutableSharedFlow<CompleteOrder> = MutableSharedFlow(1, 0, DROP_OLDEST)

    /**
     * Emitted in place of the generic error handler when the preview fails with
     * ClientWalletNoEnoughBalanceException.
     */
    val walletErrorEvents: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0, DROP_OLDEST)

    /**
     * No replay and one extra buffer slot, so emit never suspends. A navigation event emitted with
     * no active collector is dropped rather than replayed later. The order screen shows the tunnel
     * amendment sheet for it (AmendmentNavigationEventsCollector, OrderDetailsScreenCollector kind 20).
     */
    val navigationEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, DROP_OLDEST)

/**
 * The flag loads asynchronously, so enableTotalPriceCommission reads false until
 * loadCommissionTotalPriceFlag sets it.
 */
init { viewModelScope.launch { loadCommissionTotalPriceFlag(this@OrderAmendmentViewModel) } }

    /**
     * Does nothing unless the selected order is a CompleteOrder. The analytics snapshots are taken
     * before the request, so they describe the state as it was before this preview.
     */
    suspend fun previewAmendment(isSubmit: Boolean) {
        val order = (orderRequestRepository.selectedOrder as? CompleteOrder) ?: return
        val tunnelPref = order.tunnelPreference
        val tunnelCounts1 = amendment.tunnelTollsCount.counts
        // When the order's tunnel preference requires a cross-island route, some cross-harbour
        // Tunnel's serverName must be a key in the tunnel toll counts. If the counts hold only
        // other tunnels, the check fails and no request is sent.
        val crossIslandsRequired = tunnelPref?.requiresCrossIslandRoute == true
        val crossHarbourSelected = crossIslandsRequired && Tunnel.entries.filter{ it.isCrossHarbourTunnel }.any{
                tunnelCounts1.containsKey(it.serverName)
            }
        if (crossIslandsRequired && !crossHarbourSelected)
        {
            // Launched rather than awaited, so previewAmendment returns before the notification
            // coroutine runs.
            viewModelScope.launch { notifyUpdatedCoroutine(this@OrderAmendmentViewModel) }
            return
        }
        // The null check keeps the first base price for this ViewModel. Repeat previews do not
        // overwrite it with an amended price.
        if (basePriceAmount == null) {
            basePriceAmount = order.basePrice?.amount?: 0.0
        }
        // Copied before the request so analytics can compare the extra requirements as they were
        // before the amendment.
        val beforeExtraRequirements = order.extraRequirements.copy()
        val (beforeStringForAnalytics, afterStringForAnalytics) = amendment.getDataForAnalytics(order)
        // A fresh id on every call, retries included. The same id goes to the repository call and
        // to analytics.
        amendment.uuid = UUID.randomUUID().toString()
        isLoading.set(true)
        try {
            val previewAmendmentOrder = orderRequestRepository.getOrderPriceAmendmentPreview(order, amendment)
            val afterBasePriceAmount = previewAmendmentOrder.basePrice?.amount ?: 0.0

            // Runs only when the request succeeded. basePriceAmount was filled above, so the !!
            // holds. The after price comes from the preview response.
            dataAnalyticsConnector.trackAmendmentSubmitted(
                previewAmendmentOrder,
                beforeStringForAnalytics,
                basePriceAmount!!,
                afterBasePriceAmount,
                beforeExtraRequirements.listStringForAnalytics,
                afterStringForAnalytics.listStringForAnalytics,
                amendment.miscellaneous,
                amendment.uuid
            )
            orderPreviewEvents.emit(previewAmendmentOrder)
            // A plain preview emits only the order preview; a submit also emits the amendment.
            if (isSubmit) {
                amendmentUpdateEvents.emit(amendment)
            }

        } catch (it: Exception) {
            if (it is ClientWalletNoEnoughBalanceException) {
                walletErrorEvents.emit(Unit)
            } else {
                exceptionHandler.handleException(it)
            }
        } finally {
            isLoading.set(false)
        }
    }

    /**
     * For each cached row, computes the row amount, sets the row text to the formatted amount or
     * null, and adds the amount to total. Miscellaneous values are added afterwards. Example:
     * parking 50 and tunnel tolls 20, plus miscellaneous 10 and 5, gives summary "85" and
     * showAmendmentTotalValue true.
     */
    fun updateTotals() {
        var total = BigDecimal.ZERO
        // A null order passes a null vehicle type to the night-holding and moving-help charges.
        val order = orderRequestRepository.selectedOrder as? CompleteOrder

        amendmentItems.values.forEach { item ->
            var amount = BigDecimal.ZERO
            val type = item.type
            val text = item.valueText
            when (type) {
                // Unlike the other types, a non-null rate shows its text even at zero.
                // initializeAmendment sets mover and waste to zero when the order needs them, so
                // these rows show "0".
                AmendmentType.MOVER, AmendmentType.WASTE -> {
                    val rate = when (type) {
                        AmendmentType.MOVER -> amendment.mover
                        else -> amendment.waste
                    }
                    if (rate != null) {
                        amount = rate
                        text.set(MiscUtils.formatNumber(amount.toDouble(), 0, 0))
                    } else {
                        text.set(null)
                    }
                }

                // This row adds nothing here; its value arrives through miscAmount below, so it is
                // not counted twice.
                AmendmentType.DETAILED_MISCELLANEOUS -> {
                    // summed below from the miscellaneous list
                }

                else -> {
                    val price = when (type) {
                        AmendmentType.TUNNEL_TOLLS ->
                            amendment.tunnelTollsCount.priceTotal

                        AmendmentType.PARKING ->
                            amendment.parking

                        AmendmentType.ERP_GANTRY_FEE ->
                            amendment.erpGantryFee

                        AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE ->
                            amendment.assemblyDismantle

                        AmendmentType.NEED_CARRY_NO_LIFT ->
                            amendment.noLift

                        AmendmentType.NEED_DISPOSAL ->
                            amendment.disposal

                        AmendmentType.NEED_WRAPPING ->
                            amendment.wrapping

                        AmendmentType.MOVER_OPTIONS ->
                            amendment.moverOptions.priceTotal

                        // These charges are computed from server config using the amendment's
                        // selections, not read as stored prices.
                        AmendmentType.REMOVE_NET ->
                            removeNetCharge(serverConfigConnector, amendment.removeNet)

                        AmendmentType.CART_COUNT ->
                            amendment.carts.priceTotal

                        AmendmentType.NEED_ENGLISH ->
                            englishCharge(serverConfigConnector, amendment.english)

                        AmendmentType.NEED_PET ->
                            petCharge(serverConfigConnector, amendment.pets)

                        AmendmentType.ADDITIONAL_TIME ->
                            amendment.additionalTime

                        AmendmentType.PERMIT ->
                            amendment.permit

                        AmendmentType.TOLL ->
                            amendment.toll

                        AmendmentType.NIGHT_HOLDING_CHARGE ->
                            nightHoldingCharge(serverConfigConnector, order?.vehicleType, amendment.nightHoldingCharge)

                        AmendmentType.MOVING_HELP ->
                            movingHelpCharge(serverConfigConnector, amendment.movingHelp, order?.vehicleType)

                        AmendmentType.MOVE_DOOR_TO_DOOR ->
                            moveDoorToDoorCharge(serverConfigConnector, amendment.moveDoorToDoor)

                        else -> BigDecimal.ZERO
                    }
                    // A zero or negative price hides the text and adds nothing. For example, -10
                    // leaves amount at 0.
                    if (price > BigDecimal.ZERO) {
                        val value = price.toDouble()
                        text.set(MiscUtils.formatNumber(value, 0, 0))
                        amount = amount.add(price)
                    } else {
                        text.set(null)
                    }
                }
            }
            total = total.add(amount)
        }
        // Launched, so the miscellaneous list is emitted after updateTotals returns.
        viewModelScope.launch { emitMiscListCoroutine(this@OrderAmendmentViewModel) }
        // Sums every miscellaneous entry, whether or not a detailed miscellaneous row exists in
        // amendmentItems.
        val miscAmount = MiscUtils.sumBigDecimal(amendment.miscellaneous.map {pair -> pair.value })
        val finalAmount = total.add(miscAmount).toDouble()
        summaryText.set(MiscUtils.formatNumber(finalAmount, 0, 0))
        showAmendmentTotalValue.set(finalAmount > 0.0)


        rentHoursAbsent.set(
            !order?.amendmentTypes.hasAmendmentType("RENT_HOURS")
        )
    }

    /**
     * A repeat call with the same type and position returns the cached state, so its callbacks and
     * valueText stay the same across rebinds. The option's other fields are read only when the
     * state is first created.
     */
    fun itemFor(position: Int, option: AmendmentItemOption) =
        "${option.type.name}$position".let { key ->
            amendmentItems[key] ?: MiscItemState(
                option.type,
                option.canEdit,
                option.icon,
                option.label,
                position,
                option.lastItem,
                EditCallback(this, option),
                RemoveCallback(this)
            ).also {
                amendmentItems[key] = it
            }
        }

    /**
     * Only the first call seeds the amendment from the order. Every call recomputes the flags and
     * applies the mover and waste defaults.
     */
    fun initializeAmendment() {
        val order = orderRequestRepository.selectedOrder as? CompleteOrder
        val amendmentTypes = order?.amendmentTypes.orEmpty()
        hasDetailedMiscellaneous.set(
            amendmentTypes.hasAmendmentType("DETAILED_MISCELLANEOUS")
        )
        if (!this::originalAmendment.isInitialized) {
            // hasAmendmentType lowercases its argument, so "REMOVE_NET" is matched as
            // "remove_net".
            if (amendmentTypes.hasAmendmentType("REMOVE_NET")) {
                amendment.removeNet =
                    order?.extraRequirements?.removeNet ?: RemoveNet.NONE
            }
            if (amendmentTypes.hasAmendmentType("CART_COUNT") && order != null) {
                // Only a positive borrowCarts count is carried over. A VAN gets key "borrow_carts"
                // priced by cartCharge; any other vehicle gets "borrow_forklifts" priced by
                // forkliftCharge. Example: a van with 2 becomes {"borrow_carts": 2}.
                order.extraRequirements.borrowCarts?.let { borrowCarts ->
                    if (borrowCarts > 0) {
                        amendment.carts = if (order.vehicleType == VehicleType.VAN) {
                            NumberListCount(linkedMapOf("borrow_carts" to borrowCarts),
                                cartCharge(serverConfigConnector, borrowCarts))
                        }else {
                            NumberListCount(linkedMapOf("borrow_forklifts" to borrowCarts),
                                forkliftCharge(serverConfigConnector, borrowCarts))
                        }
                    }
                }
            }
            if (amendmentTypes.hasAmendmentType("NEED_ENGLISH")) {
                amendment.english = order?.extraRequirements?.needEnglish ?: false
            }
            if (amendmentTypes.hasAmendmentType("NEED_PET")) {
                amendment.pets = order?.extraRequirements?.needPet ?: false
            }
            if (amendmentTypes.hasAmendmentType("MOVE_DOOR_TO_DOOR")) {
                // Matched against the enum names ignoring case. An unmatched or null value leaves
                // moveDoorToDoor null.
                amendment.moveDoorToDoor = order?.extraRequirements?.moveDoorToDoor?.let {
                    MoveDoorToDoorType.entries.find {
                        door -> door.name.uppercase() == it.uppercase()
                    }
                }
            }
            originalAmendment = amendment.deepCopy()
        }
        // These defaults run after the snapshot, so originalAmendment holds null for mover and
        // waste where they were null before. A value already entered is kept.
        if ((order?.extraRequirements?.needCarry == true) && (amendment.mover == null )) {
            amendment.mover = BigDecimal.ZERO
        }
        if ((order?.extraRequirements?.needWaste == true) && (amendment.waste == null )) {
            amendment.waste = BigDecimal.ZERO
        }
        rentHoursAbsent.set(!amendmentTypes.hasAmendmentType("RENT_HOURS"))
    }

    /**
     * Each handled type needs its matching field in result to be non-null; !! throws
     * NullPointerException otherwise. MOVE_DOOR_TO_DOOR has no !!, so a null type clears that
     * selection.
     */
    fun applyResult(result: AmendmentResult) {
        val type = result.type
        val quantity = result.quantity
        val name = result.name
        val nlc = result.numberListCount
        val booleanValue = result.booleanValue
        val keyIndex = result.keyIndex
        val amount = result.amount

        when (type) {
            AmendmentType.TUNNEL_TOLLS ->
                amendment.tunnelTollsCount = nlc!!
            AmendmentType.PARKING ->
                amendment.parking = amount!!
            AmendmentType.ERP_GANTRY_FEE ->
                amendment.erpGantryFee = amount!!
            AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE ->
                amendment.assemblyDismantle = amount!!
            AmendmentType.NEED_CARRY_NO_LIFT ->
                amendment.noLift = amount!!
            AmendmentType.NEED_DISPOSAL ->
                amendment.disposal = amount!!
            AmendmentType.NEED_WRAPPING ->
                amendment.wrapping = amount!!
            AmendmentType.REMOVE_NET ->
                amendment.removeNet = result.removeNet!!
            AmendmentType.MOVER ->
                amendment.mover = amount!!
            AmendmentType.MOVER_OPTIONS ->
                amendment.moverOptions = nlc!!
            AmendmentType.CART_COUNT ->
                amendment.carts = nlc!!
            AmendmentType.NEED_ENGLISH ->
                amendment.english = booleanValue!!
            AmendmentType.NEED_PET ->
                amendment.pets = booleanValue!!
            AmendmentType.WASTE ->
                amendment.waste = amount!!
            // Rent hours and additional time also set upload to null, alongside the new values.
            AmendmentType.RENT_HOURS -> {
                amendment.additionalHours = amount!!
                amendment.upload = null
            }
            AmendmentType.ADDITIONAL_TIME -> {
                amendment.additionalTime = amount!!
                amendment.quantity = quantity!!
                amendment.upload = null
            }
            AmendmentType.TOLL ->
                amendment.toll = amount!!
            AmendmentType.PERMIT ->
                amendment.permit = amount!!
            AmendmentType.NIGHT_HOLDING_CHARGE ->
                amendment.nightHoldingCharge = booleanValue!!
            // A keyIndex inside the list replaces that entry and keeps the result's quantity.
            // Anything else appends with a null quantity. With two entries, keyIndex 1 replaces
            // the second, while null or 2 appends.
            AmendmentType.DETAILED_MISCELLANEOUS ->
                if (keyIndex != null && keyIndex >= 0 && amendment.miscellaneous.size > keyIndex) {
                    amendment.miscellaneous[keyIndex] = KeyValuePair(name!!, amount!!, quantity)
                } else {
                    amendment.miscellaneous.add(KeyValuePair(name!!, amount!!, null))
                }
            AmendmentType.MOVE_DOOR_TO_DOOR ->
                amendment.moveDoorToDoor = result.moveDoorToDoorType
            AmendmentType.MOVING_HELP ->
                amendment.movingHelp = result.movingHelpType!!
            else -> {

            }
        }
        // Runs for every result, including types the when leaves unchanged.
        updateTotals()
    }

    /**
     * Returns false for a null map. Only the argument is lowercased, so a match needs lowercase
     * entries in the map.
     */
    private fun Map<String, Collection<String>>?.hasAmendmentType(type: String) =
        this?.values?.any { it.contains(type.lowercase()) } == true

    /** The amendment is done: the order screen closes the amendment page and reloads (OrderDetailsScreenCollector kind 21). */
    val updateFlow: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, DROP_OLDEST)
    /** The amendment's result events; the order screen shows every one but SUCCESS as a snackbar (collectAmendmentResultEvents). */
    val resultEvents: MutableSharedFlow<app.order.ui.AmendmentEvent> = MutableSharedFlow(0, 1, DROP_OLDEST)
}
