/*
 * Tracks which moving-help option is selected, shows that option's charge, and reports whether the
 * selection differs from the order's existing moving help. Selections are stored as indices 0 to 4
 * in selectedIndex. helpToIndex and selectedMovingHelp convert between indices and MovingHelp
 * values using the same order. updateMovingHelp prices the selection with whatever vehicleType was
 * last stored, and vehicleType is null until observeInputCheck has run.
 */
package app.order.amendment

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.net.models.movingHelpCharge
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.MovingHelp.MOVING_GROUND_FLOOR
import hk.zenrotec.gogodriver.data.order.MovingHelp.MOVING_GROUND_FLOOR_BOTH_WAYS
import hk.zenrotec.gogodriver.data.order.MovingHelp.MOVING_UP_AND_DOWN_STAIRS
import hk.zenrotec.gogodriver.data.order.MovingHelp.MOVING_UP_OR_DOWN_STAIRS
import hk.zenrotec.gogodriver.data.order.MovingHelp.NONE
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow

class MovingHelpViewModel(private val serverConfigConnector2: ServerConfigConnector2) : ViewModel() {
    companion object {
        @JvmStatic
        fun helpToIndex(help: MovingHelp?) = when (help) {
            NONE -> 0
            MOVING_GROUND_FLOOR -> 1
            MOVING_GROUND_FLOOR_BOTH_WAYS -> 2
            MOVING_UP_OR_DOWN_STAIRS -> 3
            MOVING_UP_AND_DOWN_STAIRS -> 4
            else -> 0
        }
    }

    val selectedIndex = ObservableInt(0)

    val chargeText = ObservableField<String>()

    /**
     * There is no replay, so collectors get only values emitted after they subscribe. The single
     * drop-oldest slot lets tryEmit succeed without waiting.
     */
    val eventChannel = MutableSharedFlow<MovingHelp>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is the order's existing moving help that observeInputCheck compares against. A null
     * value counts as different from every selection, including NONE.
     */
    var movingHelp: MovingHelp? = null

    var vehicleType: VehicleType? = null

    fun selectedMovingHelp(): MovingHelp {
        // Any index outside 1 to 4, including 0 and negative numbers, gives NONE.
        return when (selectedIndex.get()) {
            1 -> MOVING_GROUND_FLOOR
            2 -> MOVING_GROUND_FLOOR_BOTH_WAYS
            3 -> MOVING_UP_OR_DOWN_STAIRS
            4 -> MOVING_UP_AND_DOWN_STAIRS
            else -> NONE
        }
    }

    fun updateMovingHelp(index: Int) {
        // The index is set first so that selectedMovingHelp below reads the new value. Setting it
        // also fires any callback that observeInputCheck has registered.
        selectedIndex.set(index)

        // Example: index 3 prices MOVING_UP_OR_DOWN_STAIRS for the current vehicleType.
        // toPlainString keeps exponent notation out of the displayed text.
        chargeText.set(
            movingHelpCharge(
                serverConfigConnector2,
                selectedMovingHelp(),
                vehicleType,
            ).toPlainString()
        )
    }

    /**
     * The amendment page's input check for [vehicleType]'s moving help: for the current selection and
     * each new one, whether it differs from the order's own moving help ([movingHelp]), i.e. there is
     * a change to submit. Runs while collected.
     */
    fun observeInputCheck(vehicleType: VehicleType): Flow<Boolean> = callbackFlow {
        // Stores the vehicle type on the view model so that later updateMovingHelp calls price for
        // it. The value stays set after collection ends.
        this@MovingHelpViewModel.vehicleType = vehicleType
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // trySend does not suspend, so the callback returns at once on whatever thread
                // changed the field.
                trySend(selectedMovingHelp() != movingHelp)
            }
        }
        selectedIndex.addOnPropertyChangedCallback(callback)
        // Sends the current state once so that collectors get a value before any change happens.
        trySend(selectedMovingHelp() != movingHelp)
        // Removing the callback when collection stops means the field no longer holds the closed
        // flow's callback.
        awaitClose { selectedIndex.removeOnPropertyChangedCallback(callback) }
    }
}
