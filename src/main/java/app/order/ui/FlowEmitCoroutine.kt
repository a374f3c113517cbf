package app.order.ui

suspend fun flowEmitCoroutine(viewModel: EpodSubmitViewModel) {
  // The caller suspends until emit returns. The event carries no data: the photo button asks the
  // confirm screen to open the camera (TransportConfirmHandler kind 0).
  viewModel.confirmDeliveryFlow.emit(Unit)
}
