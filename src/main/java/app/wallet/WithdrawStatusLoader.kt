/*
 * Checks whether the driver's bank account is verified and stores the answer in bankVerified. A
 * ForbiddenException counts as unverified, and other exceptions go to exceptionHandler.
 * confirmFlag is cleared on every path.
 */
package app.wallet

import hk.zenrotec.gogodriver.data.net.error.ForbiddenException

suspend fun loadWithdrawStatus(viewModel: WithdrawViewModel) {
    try {
        try {
            val status = viewModel.driverRepository.getWithdrawGoGoCoinsStatus()
            viewModel.bankVerified = status.bankAccountInformation.isVerified()
        } catch (e: ForbiddenException) {
            viewModel.bankVerified = false
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        }
    } finally {
        viewModel.confirmFlag.set(false)
    }
}
