package collectpayment

class ResumeEventEmitter(
    private val viewModel: CollectPaymentViewModel,
) {
    suspend fun emitResume() {
        // With one spare buffer slot and DROP_OLDEST, this emit never suspends.
        viewModel.resumeEvents.emit(Unit)
    }
}
