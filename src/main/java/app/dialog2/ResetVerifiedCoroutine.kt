package app.dialog2

suspend fun ChatErrorHandler.resetVerifiedCoroutine() {
    // Any failure of the update is caught and dropped.
    runCatching {
        driverRepository2.updateDriverVerified(false)
    }
}
