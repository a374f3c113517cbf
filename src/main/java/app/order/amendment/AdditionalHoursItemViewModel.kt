/*
 * Holds the picked count for one amendment item in a data-binding field, publishes count values on
 * a shared flow, and computes the item's cost from the config's unit cost.
 */
package app.order.amendment

import android.widget.NumberPicker
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import java.math.BigDecimal

class AdditionalHoursItemViewModel(
    val config: AmendmentConfig,
) : DisposableViewModel() {
    val nameIdField = ObservableInt(config.nameId)

    val count = ObservableInt(0)
    /**
     * There is no replay and one slot that drops the oldest value, so emit never suspends and new
     * collectors see only later counts.
     */
    val countFlow = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * This emits the picker's value but does not update count, so totalCost stays the same until
     * setCount is called.
     */
    val changeListener = NumberPicker.OnValueChangeListener { picker, _, _ ->
        viewModelScope.launch {
            countFlow.emit(picker.value)
        }
    }

    /**
     * Example: a unitCost of 50 and a count of 3 give 150.
     */
    fun totalCost() = config.unitCost * BigDecimal(count.get())

    fun setCount(integer: Int?) {
        // A null count is stored as 0.
        count.set(integer ?: 0)
        viewModelScope.launch {
            countFlow.emit(count.get())
        }
    }
}
