/*
 * Holds observable coin figures for data binding. At construction it copies the current driver's
 * coin breakdown into the float fields. It then launches two independent coroutines in
 * viewModelScope: one turns the number of pending top-up transactions into balanceText, and one
 * reads the CPF feature flag into cpfEnabled.
 */
package app.wallet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import featureflag.FeatureFlag
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlin.math.abs

class CoinBalanceViewModel(
    private val topUpRepository: TopUpRepository2,
    private val schedulerProvider: SchedulerProvider,
    private val exceptionHandler: ChatErrorHandler,
    private val featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {

    val availableCoins = ObservableFloat()

    val freeCoins = ObservableFloat()

    val pendingCoins = ObservableFloat()

    val pendingCpf = ObservableFloat()

    val balanceText = ObservableField("")

    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    val cpfEnabled =  ObservableBoolean(false)

    init {

        // If there is no current driver or no breakdown, the fields keep their default of 0.
        CurrentDriver.driver?.gogoCoinsBreakdown?.run {
            availableCoins.set(availableGogoCoins.toFloat())
            freeCoins.set(freeGogoCoins.toFloat())
            pendingCoins.set(pendingGogoCoins.toFloat())
            // Pending CPF is shown as a positive amount
            pendingCpf.set(abs(pendingCPF.toFloat()))
        }

        viewModelScope.launch {
            try {
                val pendingTransactions = topUpRepository.getPendingTransactions(1)
                val pendingRequestCount = pendingTransactions.size
                // The count is shown as is below 20; for example, 5 gives "5", and 25 gives "24+".
                if (pendingRequestCount < 20)
                    balanceText.set(pendingRequestCount.toString())
                else
                    balanceText.set((pendingRequestCount - 1).toString() + "+")
            } catch (e: Exception) {
                // On failure balanceText keeps its initial empty value.
                exceptionHandler.handleException(e)
            }
        }

        viewModelScope.launch {
            // A missing flag or a flag that is off leaves cpfEnabled false.
            cpfEnabled.set(featureFlagManager.getFlag(FeatureFlag.SG_ENABLE_CPF)?.isOn() == true)
        }
    }

}
