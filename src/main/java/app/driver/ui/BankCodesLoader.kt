/*
 * Fetches bank codes through the DriverFormViewModel's repository and discards the result, passing
 * any Exception to exceptionHandler.
 */
package app.driver.ui

class BankCodesLoader(private val vm: DriverFormViewModel) {
    suspend fun run() {
        try {
            vm.driverRepository2.getBankCodes()
        } catch (e: Exception) {
            vm.exceptionHandler.handleException(e)
        }
    }
}
