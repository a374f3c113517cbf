/*
 * Emits the item view model on the root's activeOrderFlow, then sets isSubmitting only after that
 * emit returns.
 */
package app.binding

internal suspend fun loadingStateCollector(viewModel: OrderItemViewModel) {
    val rootViewModel = viewModel.rootViewModel
    val pickBookingViewModel = viewModel
    val activeOrderFlow = rootViewModel.activeOrderFlow
    activeOrderFlow.emit(pickBookingViewModel)
    pickBookingViewModel.isSubmitting.set(true)
}
