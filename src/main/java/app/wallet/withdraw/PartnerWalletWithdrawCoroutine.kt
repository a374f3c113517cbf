/*
 * Requests a partner wallet withdrawal and reports the outcome in one of three ways: a success
 * event, an error message keyed by the server's text, or the shared exception handler.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

import java.math.BigDecimal

suspend fun WithdrawCashCoinsViewModel.partnerWalletWithdraw(amount: BigDecimal) {
    try {
        driverRepository.requestPartnerWalletWithdrawal(amount)
        // Reached only when the request returned without throwing.
        withdrawCashEvent.emit(Unit)
    } catch (e: ApiMessageException) {
        if (e.hasMessage()) {
            errorMessage.set(ErrorMessage(apiKey = e.errorMessage))
        } else {
            exceptionHandler.handleException(e)
        }
    } catch (e: java.lang.Exception) {
        exceptionHandler.handleException(e)
    }
}
