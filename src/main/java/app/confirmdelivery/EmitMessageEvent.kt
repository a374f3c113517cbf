/*
 * Posts a message on messageFlow, which replays the latest to new collectors.
 */
package app.confirmdelivery

internal suspend fun ConfirmDeliveryViewModel.EmitMessageEvent(message: String) {
    messageFlow.emit(message)
}
