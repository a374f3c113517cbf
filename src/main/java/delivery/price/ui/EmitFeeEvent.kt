package delivery.price.ui

public class EmitFeeEvent(
    private val viewModel: PriceBreakdownViewModel
) {
  public suspend fun emit() {
    // This never suspends. A signal the collector has not taken yet is replaced by this one.
    viewModel.feeEvents.emit(Unit);
  }
}
