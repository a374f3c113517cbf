/*
 * Holds the state behind the cash-coin withdraw screen. updateWithdrawStatus turns a server status
 * into display strings and per-status limit messages. Each edit of the amount text is parsed and
 * checked against that status by isAmountValid, which reports failures only through errorMessage.
 * One-shot screen events go out through three shared flows that this package's withdraw coroutines
 * emit to. Until a status has been supplied, no amount is reported valid.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.R
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import camera.capture.BaseViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.settings.SingaporeConfig
import app.util4.commaString
import app.util4.decimalFormat

import featureflag.FeatureFlagManager

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.WithdrawCashCoinsStatus

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class WithdrawCashCoinsViewModel(
    val featureFlagManager: FeatureFlagManager,
    settings: AppConfig,
    val driverRepository: DriverRepository2,
    val schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler
    ) : BaseViewModel(exceptionHandler) {

    /**
     * These flows have replay 0, one buffer slot and DROP_OLDEST, so emit never suspends. An event
     * emitted while nothing collects is lost, and a slow collector sees only the newest one.
     */
    val withdrawCashEvent = MutableSharedFlow<Unit>(0,1, BufferOverflow.DROP_OLDEST)
    val partnerWithdrawEvent = MutableSharedFlow<Unit>(0,1, BufferOverflow.DROP_OLDEST)
    val insufficientBalanceEvent = MutableSharedFlow<Unit>(0,1, BufferOverflow.DROP_OLDEST)
    /**
     * Null until updateWithdrawStatus runs; isAmountValid reads every limit from here.
     */
    var withdrawStatus: WithdrawCashCoinsStatus? = null

    val loading = ObservableBoolean(false)
    val availableWithdrawalText = ObservableField<String>()
    val cutoffDateText = ObservableField<String>()
    val minBalanceText = ObservableField<String>()
    val bankNameText = ObservableField<String>()
    val bankAccountNumberText = ObservableField<String>()
    val bankAccountNameText = ObservableField<String>()
    val minWithdrawalText = ObservableField<String>()
    val maxWithdrawalText = ObservableField<String>()
    val amountField = ObservableField<String>()
    val hasProSettings = ObservableBoolean(false)
    val hasFeatureFlag = ObservableBoolean(false)
    // The withdraw form's submit state: the same flag the amount check (isAmountValid) sets.
    @JvmField val validAmount = hasFeatureFlag
    val errorMessage = ObservableField<ErrorMessage>()
    /**
     * Placeholder limits, replaced with the status's formatted limits by updateWithdrawStatus.
     */
    var minErrorMessage = ErrorMessage(R.string.withdraw_minimum_error, "50")
    var maxErrorMessage = ErrorMessage(R.string.withdraw_maximum_error, "8000")
    @JvmField val isWithdrawNoteAdminChargeShown = ObservableBoolean (false)
    val hasBalance = ObservableBoolean (false)
    @JvmField val hasDocumentUpload = ObservableBoolean(settings.isHttpsOnly)

    init {
        val debounceWithdraw: PublishSubject<Unit> = PublishSubject.create()
        val debounceDeposit: PublishSubject<Unit> = PublishSubject.create()
        amountField.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Null, empty or non-numeric text skips the check and leaves the previous
                    // error showing. The Boolean result is dropped, so only errorMessage changes.
                    amountField.get()?.toBigDecimalOrNull()?.let { isAmountValid(it) }
                }
            }
        )
        // The submit button follows the typed amount's check (validAmount).
        amountField.addOnPropertyChangedCallback(app.binding.BindingDispatcher(this, 4))
        // The admin-charge note is shown only when the settings are a SingaporeConfig.
        if (settings is SingaporeConfig) {
            isWithdrawNoteAdminChargeShown.set(true)
        }
    }

    fun updateWithdrawStatus(status: WithdrawCashCoinsStatus) {
        withdrawStatus = status
        val format = decimalFormat
        // This allows exactly one fractional digit, so 12 shows as 12.0 and 12.34 is rounded to
        // one place.
        format.maximumFractionDigits = 1
        format.minimumFractionDigits = 1
        availableWithdrawalText.set(format.format(status.availableWithdrawal))
        // Locale.US keeps digits and separators independent of the device language, while the
        // device's default time zone still applies.
        cutoffDateText.set(SimpleDateFormat(
            "yyyy/MM/dd HH:mm", Locale.US
        ).format(status.cutoffDate))
        minBalanceText.set(status.minBalance.commaString())
        // hasBalance is only ever set to true here, so a later status with a zero minimum leaves
        // it as it was.
        if (status.minBalance>BigDecimal.ZERO) {
            hasBalance.set(true)
        }

        bankNameText.set(status.bankAccountInformation.bankName?.value)
        val oldString = status.bankAccountInformation.displayAccountNumber()

        // Each run of masking asterisks is shown as four middle dots
        val dots = "\u30fb\u30fb\u30fb\u30fb"
        bankAccountNumberText.set(oldString.replace(Regex("\\*+"), dots))

        bankAccountNameText.set(status.bankAccountInformation.bankAccountName?.value)
        minWithdrawalText.set(status.minWithdrawalPerTime.commaString())
        maxWithdrawalText.set(status.maxWithdrawalPerWeek.commaString())
        // These are rebuilt for each status so the error text quotes the same formatted limits
        // shown on screen.
        minErrorMessage = ErrorMessage(R.string.withdraw_minimum_error, status.minWithdrawalPerTime.commaString())
        maxErrorMessage = ErrorMessage(R.string.withdraw_maximum_error, status.maxWithdrawalPerWeek.commaString())
    }

    fun isAmountValid(amount: BigDecimal): Boolean {
        if (withdrawStatus == null) {
            return false
        }

        // The error is cleared first so that a passing amount removes any earlier error.
        errorMessage.set(null)
        // Checks run in order and the first failure wins. With 100 available, a minimum of 50 and
        // a weekly maximum of 8000, typing 200 gives the balance error and 30 gives the minimum
        // error. BigDecimal comparison ignores scale, so 50.00 passes the minimum.
        if (amount > withdrawStatus?.availableWithdrawal) {
            errorMessage.set(ErrorMessage(R.string.insufficient_balance_error_message))
            return false
        }
        if (amount < withdrawStatus?.minWithdrawalPerTime) {
            errorMessage.set(minErrorMessage)
            return false
        }
        if (amount > withdrawStatus?.maxWithdrawalPerWeek) {
            errorMessage.set(maxErrorMessage)
            return false
        }
        return true
    }
}
