/*
 * Requests a Go-coin withdrawal and reports the result like the partner withdrawal, with an extra
 * insufficient-balance event, and always clears loading afterwards.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

import java.math.BigDecimal

suspend fun WithdrawCashCoinsViewModel.withdrawGoCoins(amount: BigDecimal) {
    try {
        driverRepository.requestWithdrawGoCoins(amount)
        withdrawCashEvent.emit(Unit)
    } catch (e: ApiMessageException) {
        if (e.hasMessage()) {
            when (e.errorMessage) {
                "insufficient_balance" -> {
                    insufficientBalanceEvent.emit(Unit)
                    errorMessage.set(ErrorMessage(R.string.insufficient_balance_error_message))
                }
                else -> {
                    errorMessage.set(ErrorMessage(apiKey = e.errorMessage))
                }
            }
        } else {
            exceptionHandler.handleException(e)
        }
    } catch (e: java.lang.Exception) {
        exceptionHandler.handleException(e)
    } finally {
        // Runs after success, after every caught failure and on cancellation.
        loading.set(false)
    }
}
