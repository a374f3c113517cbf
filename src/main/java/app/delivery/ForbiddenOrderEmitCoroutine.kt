package app.delivery

private suspend fun forbiddenOrderEmitCoroutine(viewModel: DeliveryOrderDetailsViewModel) {
        // Unit carries no data; collectors react only to the event itself.
        viewModel.forbiddenOrderEvent.emit(Unit)
    }
