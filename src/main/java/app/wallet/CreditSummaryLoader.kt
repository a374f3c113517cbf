package app.wallet

/**
 * using driver repository, call the cash and usable credit api to load specific field values
 */
suspend fun WalletViewModel.creditSummaryLoader() {
    driverRepository.run {
        try {
            // Both calls finish before any field is set, so a failure leaves every field
            // unchanged.
            val cashCreditResponse = getCashCredits()
            val creditSummary = getGoGoCoins()
            loadingFlag = cashCreditResponse.hasBankAccountInformation
            // Missing values show as zero, so a null usableCredits gives a balance of 0.0.
            balanceField.set(creditSummary.usableCredits?.toFloat() ?: 0f)
            pendingField.set(creditSummary.availableCredits?.toFloat() ?: 0f)
            usableField.set(creditSummary.freeCredits?.toFloat() ?: 0f)
        } catch (e: Exception) {
            exceptionHandler.handleException(e)
        }
    }
}
