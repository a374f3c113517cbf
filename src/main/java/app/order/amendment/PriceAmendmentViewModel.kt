package app.order.amendment

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.settings.AppConfig
import kotlinx.coroutines.channels.BufferOverflow
import hk.zenrotec.gogodriver.order.amendment.InputState
import hk.zenrotec.gogodriver.order.amendment.MiscMessage
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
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

    /**
     * What the misc screen is told (OrderPriceAmendmentMiscFragment): the result of each input
     * check, run whenever the name or the amount changes. One slot, newest kept.
     */
    private val miscState = MutableSharedFlow<MiscMessage>(
        replay = 1, extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun observeMiscState(): Flow<MiscMessage> = miscState

    /** The input is valid when a name is given and the amount is a number above zero. */
    private fun checkInput() {
        val amount = amountText.get()?.trim()?.toBigDecimalOrNull()
        val valid = !nameText.get().isNullOrBlank() && amount != null && amount > BigDecimal.ZERO
        miscState.tryEmit(MiscMessage.AmendmentInputCheck(if (valid) InputState.Valid else InputState.Invalid))
    }

    init {
        val inputChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = checkInput()
        }
        nameText.addOnPropertyChangedCallback(inputChanged)
        amountText.addOnPropertyChangedCallback(inputChanged)
    }
}
