/*
 * Sends types containing gogovandriver to errorChannel, and all other types with their message to
 * statusChannel.
 */
package app.wallet

suspend fun WithdrawViewModel.emitWalletMessage(type: String, message: String) {
    if (type.contains("gogovandriver")) {
        errorChannel.emit(type)
    } else {
        statusChannel.emit(Pair(type, message))
    }
}
