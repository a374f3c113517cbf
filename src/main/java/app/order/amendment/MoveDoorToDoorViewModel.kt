/*
 * Holds the cart count and cart position that the mover screen edits. From those two it derives a
 * MoveDoorToDoorType and that type's charge text. applyMoveDoorToDoorType loads a starting type
 * into the counters. selectCartPosition changes the position. Both re-price through
 * currentMoveDoorToDoorType and moveDoorToDoorCharge. Results and refresh signals leave on
 * one-slot shared flows that drop the older value when a second arrives before it is collected.
 */
package app.order.amendment

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.settings.AppConfig
import app.viewmodel.SwitchedInvoker
import fee.StandardMoverFeeInfo
import hk.zenrotec.gogodriver.data.net.models.moveDoorToDoorCharge
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.PickupType
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MoveDoorToDoorViewModel(
    @Suppress("UNUSED_PARAMETER")
    settings: AppConfig,
    serverConfigConnector2: ServerConfigConnector2
) : ViewModel() {

    /**
     * The same connector object as breakdown. Every charge calculation here is passed this
     * connector.
     */
    val serverConfig = serverConfigConnector2

    val chargeText = ObservableField<String>()

    /**
     * Number of carts. 0 means none, and any value of 3 or more, or any negative value, maps to
     * the three-cart types.
     */
    val unitCount = ObservableInt(0)

    val cartOptions = ObservableInt(3)

    /**
     * PICKUP_DROPOFF is stored here as 0.
     */
    val cartPosition = ObservableInt(1) // 1 pickup, 2 dropoff, otherwise both

    var moveDoorToDoorType: MoveDoorToDoorType? = null

    val onCountChanged = SwitchedInvoker(this, 9)

    /**
     * With a one-slot buffer and DROP_OLDEST, emit never suspends, and of two quick signals only
     * the newer survives.
     */
    val priceEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val moveDoorEvents = MutableSharedFlow<AmendmentResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Copies the type's unit into the count. A null type sets the count to 0. A null type or a
     * NONE pickUpType leaves cartPosition as it was.
     */
    fun applyMoveDoorToDoorType(type: MoveDoorToDoorType?) {
        unitCount.set(type?.unit ?: 0)

        when (type?.pickUpType) {
            PickupType.NONE -> Unit
            PickupType.PICKUP -> cartPosition.set(1)
            PickupType.DROPOFF -> cartPosition.set(2)
            PickupType.PICKUP_DROPOFF -> cartPosition.set(0)
            null -> Unit
        }

        // Prices from the counters, not from the type passed in. For example, unit 2 with PICKUP
        // sets count 2 and position 1, which is priced as NEED_2_CARTS_AT_PICKUP.
        chargeText.set(
            moveDoorToDoorCharge(
                serverConfig, currentMoveDoorToDoorType()
            ).toString()
        )
    }

    /**
     * pos is not checked. Any value other than 1 or 2 is priced as carts at both ends.
     */
    fun selectCartPosition(pos: Int) {
        cartPosition.set(pos)
        chargeText.set(
            moveDoorToDoorCharge(serverConfig, currentMoveDoorToDoorType()).toString()
        )
    }

    /**
     * The count picks the tier and the position picks the end. Count 0 gives NONE whatever the
     * position. Count 5 with position 2 gives NEED_3_CARTS_AT_DROPOFF.
     */
    fun currentMoveDoorToDoorType(): MoveDoorToDoorType {
        return when (unitCount.get()) {
            0 -> MoveDoorToDoorType.NONE
            1 -> when (cartPosition.get()) {
                1 -> MoveDoorToDoorType.NEED_1_CART_AT_PICKUP
                2 -> MoveDoorToDoorType.NEED_1_CART_AT_DROPOFF
                else -> MoveDoorToDoorType.NEED_1_CART_AT_PICKUP_DROPOFF
            }

            2 -> when (cartPosition.get()) {
                1 -> MoveDoorToDoorType.NEED_2_CARTS_AT_PICKUP
                2 -> MoveDoorToDoorType.NEED_2_CARTS_AT_DROPOFF
                else -> MoveDoorToDoorType.NEED_2_CARTS_AT_PICKUP_DROPOFF
            }

            else -> when (cartPosition.get()) {
                1 -> MoveDoorToDoorType.NEED_3_CARTS_AT_PICKUP
                2 -> MoveDoorToDoorType.NEED_3_CARTS_AT_DROPOFF
                else -> MoveDoorToDoorType.NEED_3_CARTS_AT_PICKUP_DROPOFF
            }
        }
    }

    // Read by the screen's binding (FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl).
    /** The server config the +/- taps price with (the same connector as serverConfig). */
    @JvmField val breakdown: ServerConfigConnector2 = serverConfigConnector2

    /** The "update fee" link: its tap opens the misc screen with the standard fee (onCountChanged, priceEvents). */
    @JvmField val feeInfo = StandardMoverFeeInfo(onCountChanged)

    /** The cancel tap: the screen closes without a result (StandardMoverFeeCollector's other branch). */
    val cancelEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * tryEmit cannot fail here, because a full buffer drops its oldest value rather than rejecting
     * the new one.
     */
    @JvmField val cancelAction: () -> Unit = { cancelEvents.tryEmit(Unit) }

    /**
     * Runs the action immediately on the caller's thread.
     */
    fun postAction(action: () -> Unit) = action()

    /** The type the counters now describe, priced after a +/- tap. */
    fun count(): MoveDoorToDoorType = currentMoveDoorToDoorType()

    /** The option rows: 0 both ends, 1 pick-up, 2 drop-off (cartPosition). */
    fun selectOption(index: Int) = selectCartPosition(index)
}
