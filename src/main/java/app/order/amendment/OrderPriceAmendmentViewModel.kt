/*
 * Holds the state of a yes/no amendment screen and prices it. setEnabled stores the choice and
 * refreshes the bound price text through calculateCharge, which picks a charge function by
 * amendment type. type must be assigned before either is called, and results leave through
 * queuedEvents.
 */
package app.order.amendment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.net.models.englishCharge
import hk.zenrotec.gogodriver.data.net.models.nightHoldingCharge
import hk.zenrotec.gogodriver.data.net.models.petCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.AmendmentType.NEED_ENGLISH
import hk.zenrotec.gogodriver.data.order.AmendmentType.NIGHT_HOLDING_CHARGE
import hk.zenrotec.gogodriver.data.order.AmendmentType.NEED_PET
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderPriceAmendmentViewModel(
    private val serverConfigConnector2: ServerConfigConnector2,
    private val orderRequestRepository2: OrderRequestRepository2
) : ViewModel() {

    /** The yes/no value the screen opened with (amendment_reset_value); the reset tap restores it. */
    @JvmField var initialEnabled = false
    /**
     * Another name for initialEnabled; reads and writes go to the same field.
     */
    var amendmentInProgress: Boolean
        get() = initialEnabled
        set(value) { initialEnabled = value }

    lateinit var type : AmendmentType
    val amendmentEnabled = ObservableBoolean()
    val amendmentPriceText = ObservableField<String>()

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, emit never suspends. A newer event
     * replaces one not yet collected, and events sent with no collector are lost.
     */
    val queuedEvents = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    fun calculateCharge(): BigDecimal {
        // Null when the selected order is not an OrderRequest; the night holding charge then gets
        // a null vehicle type.
        val orderRequest = orderRequestRepository2.selectedOrder as? OrderRequest

        // A disabled amendment costs nothing, and types other than the three below also give zero.
        return if (amendmentEnabled.get()) {
            when (type) {
                NEED_ENGLISH -> {
                    englishCharge(
                        serverConfigConnector2,
                        amendmentEnabled.get()
                    )
                }
                NEED_PET -> {
                    petCharge(
                        serverConfigConnector2,
                        amendmentEnabled.get()
                    )
                }
                NIGHT_HOLDING_CHARGE -> {
                    nightHoldingCharge(
                        serverConfigConnector2,
                        orderRequest?.vehicleType,
                        amendmentEnabled.get()
                    )
                }
                else -> BigDecimal.ZERO
            }
        } else {
            BigDecimal.ZERO
        }
    }

    fun setEnabled(isEnabled: Boolean) {
        amendmentEnabled.set(isEnabled)
        // The flag is set first so calculateCharge reads the new value. toPlainString avoids
        // exponent form, so 1E+2 shows as 100.
        amendmentPriceText.set(calculateCharge().toPlainString())
    }
}
