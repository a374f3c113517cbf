package app.order.amendment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.settings.AppConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PriceAmendmentViewModel(val settings: AppConfig) : ViewModel() {

    /**
     * No replay, so late subscribers miss past results; one buffer slot keeps only the newest
     * pending result, so emit never suspends.
     */
    val amendmentEvents = MutableSharedFlow<AmendmentResult>(
        replay = 0, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The miscellaneous item's name and amount as typed (the fragment sets them from its arguments). */
    @JvmField
    val nameText = ObservableField<String>()
    @JvmField
    val amountText = ObservableField<String>()
    /** The string resources of the name's and the amount's error, and the amount error's number (the maximum). */
    @JvmField
    val nameErrorId = ObservableInt()
    @JvmField
    val amountErrorId = ObservableInt()
    @JvmField
    val amountErrorParam = ObservableInt()
    /** Whether the item comes from the standard mover fee, whose price is then shown. */
    @JvmField
    val fromStandardMoverFee = ObservableBoolean()
    @JvmField
    val standardMoverFeePrice = ObservableField<String>()
    var additionalHours: Int? = null
}
