/*
 * Overrides get to compute a value from the holder's viewModel on every read, bypassing any stored
 * value. Kind 0 formats the last state-history update time and throws if that list is empty. Kind
 * 1 gives the recipient region, 2 the tid prefixed with "#", and any other kind the shipper
 * region.
 */
package app.order.history

import androidx.databinding.ObservableField
import text.TextUtils2
import java.text.SimpleDateFormat
import java.util.Locale

class OrderInfoField(private val holder: CancelledDeliveryOrderItemViewModel, private val kind: Int): ObservableField<Any?>() {

    override fun get() = when (kind) {
        0 -> {
            val updateTime = holder.viewModel.stateHistories.last().updatedAt
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(updateTime)
        }
        1 -> holder.viewModel.recipient.region
        2 -> TextUtils2.concat("#", holder.viewModel.tid)
        else -> holder.viewModel.shipper.region
    }
}
