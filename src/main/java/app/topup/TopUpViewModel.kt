package app.topup

import androidx.databinding.ObservableBoolean
import androidx.databinding.r_2
import androidx.lifecycle.o0_2
import hj.a_2
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import app.driver3.m0_2

class TopUpViewModel(
    val topUp: TopUp,
) : o0_2() {

    val topUpObservable = r_2(topUp)

    /**
     * ATM items start in the loading state. Items with any other method start idle.
     */
    val loading = ObservableBoolean(topUp.topUpMethod == TopUpMethod.ATM)

    /**
     * With DROP_OLDEST, an emission into a full buffer drops the oldest pending value instead of
     * suspending.
     */
    val refreshEvents = m0_2.a<Unit>(0, 1, a_2.DROP_OLDEST)
    val selectedTopUp = m0_2.a<TopUp>(0, 1, a_2.DROP_OLDEST)
}
