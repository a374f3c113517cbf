package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Supplies the activity's view model store for even indices and its default creation extras otherwise.
 */
class ViewModelOwnerLookup(
  private val activity: LandingActivity,
  private val i: Int
) : () -> Any {
  override fun invoke(): Any {
    return when (i) {
      0 -> activity.viewModelStore
      2 -> activity.viewModelStore
      4 -> activity.viewModelStore
      6 -> activity.viewModelStore
      8 -> activity.viewModelStore
      10 -> activity.viewModelStore
      12 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
