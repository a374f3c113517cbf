package app.delivery

/**
 * callPickupContact's job: hands the pickup contact's number to detailsEvents, which the details
 * screen dials (DeliveryOrderDetailsCollector kind 5).
 */
internal suspend fun pickupPhoneEmitter(viewModel: DeliveryOrderViewModel, phone: String) {
    viewModel.detailsEvents.emit(phone)
}
