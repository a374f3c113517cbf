package login

suspend fun LoginViewModel.resetPasswordEmitter() {
    // Shares registrationChannel with registration; collectors tell them apart by LoginNavigation
    // value.
    registrationChannel.emit(LoginNavigation.RESET_PASSWORD)
}
