package app.driver.ui

/**
 * With no subscriber this signal is lost, because the flow does not replay.
 */
suspend fun DriverProfileViewModel2.emitProfile() {
    pendingProfileFlow.emit(Unit)
}
