/*
 * Uploads one driver's bank account through the form view model's repository. On success it sends
 * 0 on the message channel and clears the form.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2

class BankAccountUploader(private val viewModel: DriverFormViewModel, private val driverId: String,
                          private val accountName: String, private val accountNumber: String,
                          private val bankCode: String, private val branchCode: String,
                          private val accountType: String) {

    suspend fun execute() {
        try {
            val data = DriverRepository2.BankAccountData(accountName, accountNumber, bankCode,
                branchCode, accountType)
            viewModel.driverRepository2.uploadBankAccount(driverId, data)
            viewModel.messageChannel.emit(0)

            viewModel.resetForm()
        } catch (e: Exception) {
            // If the upload fails, the 0 and the reset are skipped and the exception handler gets
            // the error.
            viewModel.exceptionHandler.handleException(e)
        } finally {
            // This runs in every outcome, so the form never stays in its loading state.
            viewModel.loading.set(false)
        }
    }
}
