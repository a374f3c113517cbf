package app.order.ui

suspend fun flowEmitCoroutine(viewModel: EpodSubmitViewModel) {
  // The caller suspends until emit returns. The event carries no data.
  viewModel.completionEvents.emit(Unit)
}
