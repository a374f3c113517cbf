/*
 * Holds the state of one list row for a TopUp: observable fields for data binding and two event
 * flows.
 */
package app.topup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import kotlinx.coroutines.flow.MutableSharedFlow

class TopUpViewModel(
    val topUp: TopUp,
) : ViewModel() {

    val topUpObservable = ObservableField(topUp)

    /**
     * Starts as true only when the method is ATM.
     */
    val loading = ObservableBoolean(topUp.topUpMethod == TopUpMethod.ATM)

    /**
     * No replay and one extra slot that drops the oldest value, so emit never suspends and late
     * collectors miss earlier events.
     */
    val refreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val selectedTopUp = MutableSharedFlow<TopUp>(0, 1, BufferOverflow.DROP_OLDEST)
}
