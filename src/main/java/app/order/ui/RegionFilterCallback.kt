/*
 * Runs one fragment action chosen by kind. Kind 0 closes the bottom sheet and saves the regions,
 * and kind 1 only closes it. Kinds 2 and 3 return the view model factory. Any other kind observes
 * the pinned route and re-emits the current pinned preference.
 */
package app.order.ui

import androidx.lifecycle.Observer
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

     class RegionFilterCallback(private val fragment: RegionFilterSelectionFragment, private val kind: Int) : Function0<Any> {

   override   fun invoke(): Any {
            return when (kind) {
                // mBottomSheetDialog stays null until RegionFilterCollector kind 0 creates it, so
                // dismissing before then throws.
                0 -> {
                    (fragment.mBottomSheetDialog
                        ?: throw UninitializedPropertyAccessException("lateinit property mBottomSheetDialog has not been initialized"))
                        .dismiss()
                    fragment.regionViewModel.saveRegions()
                    Unit
                }

                1 -> {
                    (fragment.mBottomSheetDialog
                        ?: throw UninitializedPropertyAccessException("lateinit property mBottomSheetDialog has not been initialized"))
                        .dismiss()
                    Unit
                }

                2 -> fragment.viewModelFactory
                3 -> fragment.viewModelFactory
                else -> {
                    // The observer is bound to viewLifecycleOwner, so calling this branch before
                    // the fragment's view exists fails.
                    fragment.filterViewModel.pinnedRoute
                        .observe(fragment.viewLifecycleOwner, Observer(RegionFilterResultHandler(fragment, 5)))
                    (fragment.filterViewModel.pinnedPreference.value as PinnedRoutePreference?)?.let(fragment.filterViewModel::emitPinnedRegions)
                    Unit
                }
            }
        }
    }
