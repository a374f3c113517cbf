/*
 * Returns either the activity's ViewModelStore or its default view-model creation extras, chosen
 * by an integer kind. Both are exposed as a parameterless function returning Any, so callers must
 * cast the result. The property is read on each call, not captured at construction.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class ViewModelAccessor(
    private val activity: OrderDetailsActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Even kinds from 0 to 16 give the store. Odd kinds and any kind outside 0..16 give the
        // extras, so 4 gives the store while 17 and -2 give the extras.
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.viewModelStore
            7 -> activity.defaultViewModelCreationExtras
            8 -> activity.viewModelStore
            9 -> activity.defaultViewModelCreationExtras
            10 -> activity.viewModelStore
            11 -> activity.defaultViewModelCreationExtras
            12 -> activity.viewModelStore
            13 -> activity.defaultViewModelCreationExtras
            14 -> activity.viewModelStore
            15 -> activity.defaultViewModelCreationExtras
            16 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
