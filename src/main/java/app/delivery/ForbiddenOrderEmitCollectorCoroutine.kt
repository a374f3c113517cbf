package app.delivery

private suspend fun forbiddenOrderEmitCollectorCoroutine(viewModel: DeliveryOrderDetailsViewModel) {
        // Same event as forbiddenOrderEmitCoroutine; both reach the same collectors.
        viewModel.forbiddenOrderEvent.emit(Unit)
    }
