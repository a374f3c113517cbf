/*
 * Emits one Unit into the view model's price events, either called directly or passed as a block
 * to launch.
 */
package delivery.price.ui

public class EmitPriceEvent(
    private val viewModel: PriceBreakdownViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The form FragmentOrderPriceBreakdownUnifiedBindingImpl launches. */
  public constructor(viewModel: PriceBreakdownViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = emit()

  public suspend fun emit() {
    // With a one-slot buffer that drops the oldest entry, this emit never suspends; with no active
    // collector the event is simply lost.
    viewModel.priceEvents.emit(Unit);
  }
}
