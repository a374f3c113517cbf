package app.binding

import app.binding.OrderItemViewModel as PickBookingOrderViewModel

internal suspend fun loadingStateCollector(viewModel: PickBookingOrderViewModel) {
    val rootViewModel = viewModel.rootViewModel
    val pickBookingViewModel = viewModel
    val activeOrderFlow = rootViewModel.activeOrderFlow
    // isSubmitting is set only after this emit returns.
    activeOrderFlow.emit(pickBookingViewModel)
    pickBookingViewModel.isSubmitting.set(true)
}
