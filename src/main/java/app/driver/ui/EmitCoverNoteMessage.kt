package app.driver.ui

import hk.zenrotec.gogodriver.R

class EmitCoverNoteMessage(private val vm: DriverProfileViewModel3) {
    /**
     * With a one-slot DROP_OLDEST buffer this emit never suspends; older pending values drop.
     */
    suspend fun run() = vm.cardStateFlow.emit(R.string.driver_insurance_cover_note_message)
}
