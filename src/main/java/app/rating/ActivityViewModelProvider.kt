/*
 * Supplies, as a no-argument function, the fragment's activity ViewModelStore when mode is 0, and
 * otherwise the activity's default creation extras.
 */
package app.rating

import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment

class ActivityViewModelProvider(val fragment: RatingFragment, val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return if (mode == 0) {
            fragment.requireActivity().viewModelStore
        }
        else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
