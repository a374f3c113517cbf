package delivery.price.ui

public class EmitPriceEvent(
    private val viewModel: PriceBreakdownViewModel
) {
  public suspend fun emit() {
    // If no collector is subscribed, the signal is lost. It never suspends.
    viewModel.priceEvents.emit(Unit);
  }
}
