package delivery.price.ui

public class EmitDiscountEvent(
    private val viewModel: PriceBreakdownViewModel
) {
  public suspend fun emit() {
    // If no collector is subscribed, the signal is lost, because replay is 0.
    viewModel.discountEvents.emit(Unit);
  }
}
