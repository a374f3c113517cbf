package login

suspend fun LoginViewModel.signalEmitter() {
    // Unbuffered: emit waits for current collectors; with none, the signal is lost.
    signalChannel.emit(Unit)
}
