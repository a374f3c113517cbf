/*
 * Acts as a no-argument function whose result depends only on the arity fixed at construction and
 * is looked up fresh on every call.
 */
package delivery.price.ui

import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

/**
 * Повертає ViewModelStore або CreationExtras активності, інакше сам фрагмент.
 */
public class LifecycleOwnerProvider(
    private val fragment: OrderPriceBreakdownUnifiedFragment,
    private val arity: Int
) : () -> Any? {
  public override operator fun invoke(): Any? {
    // Arities 0 and 1 call requireActivity, which throws IllegalStateException if the fragment is
    // detached; any other value, such as 2 or -1, returns the fragment unchecked.
    return when (arity) {
      0 -> fragment.requireActivity().viewModelStore;
      1 -> fragment.requireActivity().defaultViewModelCreationExtras;
      else -> fragment;
    };
  }
}
