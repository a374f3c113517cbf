package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlin.jvm.functions.Function0

/**
 * Supplies the hosting activity's view model store (modes 0 and 2) or its
 * default creation extras (other modes) for activity-scoped view models.
 */
class ViewModelLambda(
  private val fragment: VanPickOrderFragment,
  private val mode: Int,
) : Function0<Any> {
  /**
   * Each call resolves the activity again; requireActivity throws if the fragment is detached.
   */
  override fun invoke(): Any =
    when (mode) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      2 -> fragment.requireActivity().viewModelStore
      else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
