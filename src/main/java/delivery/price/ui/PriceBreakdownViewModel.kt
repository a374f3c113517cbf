/*
 * Holds the price breakdown screen's state as data-binding observables, plus three signal flows
 * carrying no data. The Emit classes push into these flows, and the Collect classes consume them.
 */
package delivery.price.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// 视图模型
public class PriceBreakdownViewModel(
  public val deliveryOrderRepository: DeliveryOrderRepository,
  public val orderRequestRepository2: OrderRequestRepository2
) : ViewModel() {
  public val uiState: ObservableField<String> = ObservableField<String>();

  public val loadingVisible: ObservableBoolean = ObservableBoolean();

  public val feeVisible: ObservableBoolean = ObservableBoolean();

  public val discountVisible: ObservableBoolean = ObservableBoolean();

  /**
   * A plain Boolean, unlike the observables above, so changing it notifies no bound view.
   */
  public var ready: Boolean = false;

  /**
   * Replay 0 with one buffer slot and DROP_OLDEST: a collector busy on event 1 while events 2 and
   * 3 arrive sees 1, then 3. Late subscribers get nothing.
   */
  public val priceEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1,
      BufferOverflow.DROP_OLDEST);

  public val feeEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1,
      BufferOverflow.DROP_OLDEST);

  public val discountEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1,
      BufferOverflow.DROP_OLDEST);

  // The breakdown screen's buttons and total (FragmentOrderPriceBreakdownUnifiedBinding reads them
  // as fields): complete order, collect payment, amendment, the total earnings, and the TellaTec mode.
  @JvmField public val showCompleteOrder: ObservableBoolean = ObservableBoolean()
  @JvmField public val showCollectPayment: ObservableBoolean = ObservableBoolean()
  @JvmField public val showAmendmentButton: ObservableBoolean = ObservableBoolean()
  @JvmField public val totalEarnings: ObservableField<String> = ObservableField<String>()
  /**
   * Also a plain Boolean, so binding expressions reading it are not re-evaluated when it changes.
   */
  @JvmField public var isTellaTec: Boolean = false
}
