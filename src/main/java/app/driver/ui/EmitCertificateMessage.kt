package app.driver.ui

import hk.zenrotec.gogodriver.R

class EmitCertificateMessage(private val vm: DriverProfileViewModel3) {
    /**
     * Shares the cover-note buffer; a newer pending message replaces an undelivered one.
     */
    suspend fun run() = vm.cardStateFlow.emit(R.string.driver_insurance_certificate_message)
}
